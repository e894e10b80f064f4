package app.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.vd;

import java.util.Date;

/**
 * Load result for AppOpenAdManager. Both outcomes clear isLoading, so a later loadAd call is not
 * blocked.
 */
public final class AppOpenLoadCallback extends m3.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void l(k3.l_2 loadAdError) {
        this.manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + ((String) loadAdError.c));
    }

    @Override
    public final void m(Object obj) {
        vd loadedAd = (vd) obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = loadedAd;
        appOpenAdManager.isLoading = false;
        // This load time feeds the four-hour check in isAdAvailable.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
