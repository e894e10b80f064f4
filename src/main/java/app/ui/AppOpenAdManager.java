/*
 * Keeps at most one app open ad, loads it on demand and shows it over a given activity. loadAd
 * starts a load unless one is already running or a fresh ad is held. AppOpenLoadCallback then
 * stores the ad and its load time and clears isLoading. showAdIfAvailable either shows the ad
 * through an AppOpenShowCallback, or reports completion at once and starts a load. The public
 * fields are the state these classes share.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lantavan.flowerlanguage.flowerkeyandtheme.MyApplication;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.Date;

import listener.AdShowListener;

public final class AppOpenAdManager {
    public final MyApplication application;
    public AppOpenAd ad = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    public final boolean isAdAvailable() {
        // a loaded ad counts as available for four hours
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        // This guard stops a second request while one is pending, and a reload while the held ad
        // is still under four hours old.
        if (this.isLoading || isAdAvailable()) {
            return;
        }
        this.isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = this.application.getString(R.string.app_open_id);
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        AppOpenAd.load(context, adUnitId, adRequest, appOpenLoadCallback);
    }

    public final void showAdIfAvailable(Activity activity, AdShowListener listener) {
        // one ad at a time
        if (this.isShowing) {
            return;
        }
        // With no ad ready, nothing is shown and a load starts for the next time.
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        this.ad.setFullScreenContentCallback(new AppOpenShowCallback(this, listener, activity));
        // isShowing is set before show so that a second call during display returns at the first
        // guard. AppOpenShowCallback clears it again.
        this.isShowing = true;
        this.ad.show(activity);
    }
}
