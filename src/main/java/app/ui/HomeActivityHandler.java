package app.ui;

import app.view.HomeCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.HomeActivity;

/**
 * Implements HomeCallback while holding a HomeActivity and an integer index in final fields; it
 * declares no methods itself.
 */
public final class HomeActivityHandler implements HomeCallback {
    public final HomeActivity activity;
    public final int index;

    public HomeActivityHandler(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
