package app.ui;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

/**
 * Drops the host's interstitialAd once the ad reports it was shown. Dismissal and failure leave
 * the field unchanged. Mode 0 means CreateBouquetActivity.
 */
public final class ResetAdCallback extends com.bumptech.glide.c_2 {
    public final int mode;
    public final g.n_2 activity;

    public ResetAdCallback(g.n_2 hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    @Override
    public final void F() {
    }

    @Override
    public final void G(x1.b_2 adError) {
    }

    @Override
    public final void H() {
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
}
