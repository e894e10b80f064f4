/*
 * Clears the activity's interstitialAd field as soon as that ad is shown, so a used ad is not
 * shown again. Mode 0 casts to CreateBouquetActivity and any other mode casts to
 * MyFlowerBouquetsActivity.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

public final class ResetAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final AppCompatActivity activity;

    public ResetAdCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Empty, because the field was already cleared when the ad appeared.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    /**
     * A failed show leaves the ad in the field.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                ((CreateBouquetActivity) activity).interstitialAd = null;
                return;
            default:
                ((MyFlowerBouquetsActivity) activity).interstitialAd = null;
                return;
        }
    }
}
