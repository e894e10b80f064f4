package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

/**
 * Interstitial load result for one activity. In mode 0 the host is CreateBouquetActivity; in any
 * other mode it is MyFlowerBouquetsActivity.
 */
public final class AdLoadCallback extends m3.a_2 {
    public final int mode;
    public final g.n_2 activity;

    public AdLoadCallback(g.n_2 hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    @Override
    public final void l(k3.l_2 loadAdError) {
        // A failed load leaves interstitialAd null, so callers that check it skip showing.
        int i = this.mode;
        g.n_2 hostActivity = this.activity;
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
    public final void m(Object obj) {
        g.n_2 hostActivity = this.activity;
        int i = this.mode;
        // Both branches store the ad on the activity chosen by mode. The inner switch repeats the
        // outer test.
        switch (i) {
            case 0:
                v3.a_2 ad = (v3.a_2) obj;
                switch (i) {
                    case 0:
                        ((CreateBouquetActivity) hostActivity).interstitialAd = ad;
                        return;
                    default:
                        ((MyFlowerBouquetsActivity) hostActivity).interstitialAd = ad;
                        return;
                }
            default:
                v3.a_2 ad2 = (v3.a_2) obj;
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
