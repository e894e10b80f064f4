package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

/**
 * Holds the activity and an index for a permission request: PermissionHelper opens the screen the
 * index names once the answer comes.
 */
public final class HomeActivityHandler {
    public final HomeActivity activity;
    public final int index;

    public HomeActivityHandler(HomeActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }
}
