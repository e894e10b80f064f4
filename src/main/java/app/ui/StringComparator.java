/*
 * Comparator that orders Strings with String.compareTo, lexicographically by UTF-16 code unit.
 * Every mode value, in both methods, reaches that same comparison.
 */
package app.ui;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    public final int mode;

    public StringComparator(int mode) {
        this.mode = mode;
    }

    /**
     * The result is negative, zero or positive. "Zebra" sorts before "apple" because 'Z' (90) is
     * below 'a' (97), and "app" sorts before "apple" as a prefix.
     */
    public final int compareStrings(String a, String b) {
        switch (mode) {
            case 0:
                return a.compareTo(b);
            case 1:
                return a.compareTo(b);
            case 2:
                return a.compareTo(b);
            case 3:
                return a.compareTo(b);
            case 4:
                return a.compareTo(b);
            case 5:
                return a.compareTo(b);
            case 6:
                return a.compareTo(b);
            default:
                return a.compareTo(b);
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                return compareStrings((String) a, (String) b);
            case 1:
                return compareStrings((String) a, (String) b);
            case 2:
                return compareStrings((String) a, (String) b);
            case 3:
                return compareStrings((String) a, (String) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 5:
                return compareStrings((String) a, (String) b);
            case 6:
                return compareStrings((String) a, (String) b);
            default:
                return compareStrings((String) a, (String) b);
        }
    }
}
