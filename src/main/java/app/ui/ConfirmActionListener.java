/*
 * Handles the yes button of confirmation dialogs. Mode 0 leaves the bouquet editor through an
 * ExitDialogHelper and shows a held interstitial ad first. Mode 1 leaves the crop screen the same
 * way. Any other mode deletes the marked bouquet files on the saved-bouquets screen and reloads
 * the list. The target must match the mode, or the cast throws.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.CropBgActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;

import helper.ExitDialogHelper;

import java.io.File;

import util.BitmapUtils;

public final class ConfirmActionListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    /**
     * Typed Object because it holds an ExitDialogHelper in modes 0 and 1, and the
     * MyFlowerBouquetsActivity itself in any other mode.
     */
    public final Object target;

    public ConfirmActionListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ExitDialogHelper exitHelper = (ExitDialogHelper) target;
                dialog.dismiss();
                CreateBouquetActivity activity = (CreateBouquetActivity) exitHelper.activity;
                InterstitialAd ad = activity.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                    // ResetAdCallback mode 0 clears interstitialAd once this ad appears, so the
                    // same ad is not shown twice.
                    activity.interstitialAd.setFullScreenContentCallback(new ResetAdCallback(activity, 0));
                }
                // The editor finishes whether or not an ad was held.
                activity.finish();
                return;
            case 1:
                ExitDialogHelper cropExitHelper = (ExitDialogHelper) target;
                dialog.dismiss();
                Activity cropActivity = (CropBgActivity) cropExitHelper.activity;
                // RESULT_CANCELED tells the caller that no crop was produced.
                cropActivity.setResult(Activity.RESULT_CANCELED);
                cropActivity.finish();
                return;
            default:
                MyFlowerBouquetsActivity myFlowerBouquetsActivity = (MyFlowerBouquetsActivity) target;
                int size = myFlowerBouquetsActivity.selectedFlags.size();
                for (int index = 0; index < size; index++) {
                    // Index i of selectedFlags pairs with index i of imagePaths.
                    if (myFlowerBouquetsActivity.selectedFlags.get(index).booleanValue()) {
                        File file = new File(myFlowerBouquetsActivity.imagePaths.get(index));
                        file.delete();
                        // Scanning the deleted path lets the media store update its entry. No
                        // completion listener is given.
                        MediaScannerConnection.scanFile(myFlowerBouquetsActivity, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
                    }
                }
                dialog.dismiss();
                BitmapUtils.showToast(myFlowerBouquetsActivity, "Deleted");
                // Resetting isClicked releases the double-tap guard in SelectionClickListener for
                // the next tap.
                myFlowerBouquetsActivity.isClicked = false;
                myFlowerBouquetsActivity.binding.cancelImage.callOnClick();
                // The list is rebuilt from storage, so the deleted files drop out of it.
                new BouquetListLoader(myFlowerBouquetsActivity).load();
                return;
        }
    }
}
