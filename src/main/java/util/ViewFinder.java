package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a required child view of an inflated layout by id, as the view bindings do.
 */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Only the children's subtrees are searched, so the root's own id never matches. Gives
        // null when nothing is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
