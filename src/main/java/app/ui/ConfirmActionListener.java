package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.CropBgActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

import helper.ExitDialogHelper;

import java.io.File;

import util.BitmapUtils;

/**
 * Yes-button handler whose target depends on mode. For 0 and 1 it is an ExitDialogHelper whose
 * activity must be CreateBouquetActivity or CropBgActivity. For any other mode it is
 * MyFlowerBouquetsActivity. A mismatch fails the cast.
 */
public final class ConfirmActionListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final Object target;

    public ConfirmActionListener(Object obj, Dialog dialog, int i) {
        this.mode = i;
        this.target = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExitDialogHelper exitHelper = (ExitDialogHelper) obj;
                exitHelper.getClass();
                dialog.dismiss();
                CreateBouquetActivity activity = (CreateBouquetActivity) exitHelper.activity;
                InterstitialAd ad = activity.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                    // ResetAdCallback mode 0 clears interstitialAd when the ad reports it was
                    // shown, so the same ad is not shown twice.
                    activity.interstitialAd.setFullScreenContentCallback(new ResetAdCallback(activity, 0));
                }
                activity.finish();
                return;
            case 1:
                ExitDialogHelper exitHelper2 = (ExitDialogHelper) obj;
                exitHelper2.getClass();
                dialog.dismiss();
                Activity activity2 = (CropBgActivity) exitHelper2.activity;
                // 0 is RESULT_CANCELED, which tells the caller that no crop was produced.
                activity2.setResult(0);
                activity2.finish();
                return;
            default:
                MyFlowerBouquetsActivity myFlowerBouquetsActivity = (MyFlowerBouquetsActivity) obj;
                int size = myFlowerBouquetsActivity.selectedFlags.size();
                // selectedFlags and imagePaths share indexes. Each flagged file is deleted and its
                // path rescanned so the media store drops it.
                for (int index = 0; index < size; index++) {
                    if (myFlowerBouquetsActivity.selectedFlags.get(index).booleanValue()) {
                        File file = new File((String) myFlowerBouquetsActivity.imagePaths.get(index));
                        file.delete();
                        MediaScannerConnection.scanFile(myFlowerBouquetsActivity, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
                    }
                }
                dialog.dismiss();
                BitmapUtils.showToast(myFlowerBouquetsActivity, "Deleted");
                // This resets the double-tap guard, then leaves selection mode through the cancel
                // button's own handler.
                myFlowerBouquetsActivity.isClicked = false;
                ((ImageView) myFlowerBouquetsActivity.binding.cancelImage).callOnClick();
                new g.e_2(myFlowerBouquetsActivity).f();
                return;
        }
    }
}
