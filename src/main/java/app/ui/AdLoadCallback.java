package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

/**
 * Interstitial load result for one activity. In mode 0 the host is CreateBouquetActivity; in any
 * other mode it is MyFlowerBouquetsActivity.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves interstitialAd null, so callers that check it skip showing.
        int i = this.mode;
        AppCompatActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                ((CreateBouquetActivity) hostActivity).interstitialAd = null;
                return;
            default:
                ((MyFlowerBouquetsActivity) hostActivity).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        AppCompatActivity hostActivity = this.activity;
        int i = this.mode;
        // Both branches store the ad on the activity chosen by mode. The inner switch repeats the
        // outer test.
        switch (i) {
            case 0:
                InterstitialAd ad = (InterstitialAd) obj;
                switch (i) {
                    case 0:
                        ((CreateBouquetActivity) hostActivity).interstitialAd = ad;
                        return;
                    default:
                        ((MyFlowerBouquetsActivity) hostActivity).interstitialAd = ad;
                        return;
                }
            default:
                InterstitialAd ad2 = (InterstitialAd) obj;
                switch (i) {
                    case 0:
                        ((CreateBouquetActivity) hostActivity).interstitialAd = ad2;
                        return;
                    default:
                        ((MyFlowerBouquetsActivity) hostActivity).interstitialAd = ad2;
                        return;
                }
        }
    }
}
