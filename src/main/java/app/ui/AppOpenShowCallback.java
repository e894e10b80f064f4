/*
 * Handles the end of an app open ad shown by showAdIfAvailable. When the ad is dismissed, or when
 * showing it fails, the callback drops the used ad and clears isShowing. It then tells the
 * listener the ad step is over and starts loading a replacement with the same activity.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdShowListener;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AdShowListener callback;
    public final Activity activity;
    public final AppOpenAdManager manager;

    public AppOpenShowCallback(AppOpenAdManager manager, AdShowListener showListener, Activity activity) {
        this.manager = manager;
        this.callback = showListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad must be cleared before loadAd runs, because loadAd returns early while
        // isAdAvailable still sees a held ad.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.onShowAdComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.callback.onShowAdComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logs. State is reset only when the ad closes or fails to show.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
