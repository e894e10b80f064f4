package model;

/**
 * One row of the flower themes list: the theme's folder name.
 */
public final class ThemeItem {
    /**
     * Set once at construction and never changed.
     */
    public final String name;

    public ThemeItem(String name) {
        this.name = name;
    }
}
