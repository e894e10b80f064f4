/*
 * Receives the result of an interstitial ad load and stores it in the activity's interstitialAd
 * field: the loaded ad on success, null on failure. Mode 0 writes to CreateBouquetActivity and any
 * other mode writes to MyFlowerBouquetsActivity. The activity passed in must be of the class its
 * mode selects, or the cast throws ClassCastException.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction. Both callbacks switch on it to pick the activity class.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                ((CreateBouquetActivity) activity).interstitialAd = null;
                return;
            default:
                ((MyFlowerBouquetsActivity) activity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (mode) {
            case 0:
                ((CreateBouquetActivity) activity).interstitialAd = ad;
                return;
            default:
                ((MyFlowerBouquetsActivity) activity).interstitialAd = ad;
                return;
        }
    }
}
