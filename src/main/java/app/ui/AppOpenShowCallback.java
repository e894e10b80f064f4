package app.ui;

import android.app.Activity;
import android.util.Log;

import listener.AdShowListener;

/**
 * Full-screen callbacks for the app-open ad. Dismissal and failure to show both drop the spent ad,
 * clear isShowing and start the next load.
 */
public final class AppOpenShowCallback extends com.bumptech.glide.c_2 {
    public final AdShowListener callback;
    public final Activity activity;
    public final AppOpenAdManager manager;

    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager, AdShowListener showListener, Activity activity) {
        this.manager = appOpenAdManager;
        this.callback = showListener;
        this.activity = activity;
    }

    @Override
    public final void F() {
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.getClass();
        // ad was just set to null, so this load is not skipped unless another is already running.
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void G(x1.b_2 adError) {
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + ((String) adError.c));
        this.callback.getClass();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void H() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
