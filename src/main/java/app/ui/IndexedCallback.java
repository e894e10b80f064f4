package app.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.CropBgActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.customSeekbar.ColorSeekBar;

import java.util.concurrent.Future;

import util.BitmapUtils;

/**
 * The editor's activity results and colour sliders, chosen by index: 0 the crop result, 1 the
 * gallery pick, 2 the background colour slider (colorSbBg), 3 the tag colour slider
 * (colorSeekBar).
 */
public final class IndexedCallback implements ActivityResultCallback<ActivityResult>, ColorSeekBar.OnColorChangeListener {
    /**
     * Indexes 0 and 1 are activity results, and 2 and 3 are slider listeners. An index used
     * through the other interface does nothing.
     */
    public final CreateBouquetActivity activity;
    public final int index;

    public IndexedCallback(CreateBouquetActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        switch (this.index) {
            case 0:
                // A cancelled crop changes nothing; on RESULT_OK the cropped picture is in
                // CropBgActivity.bitmapToCrop.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The crop screen leaves its picture in a static field, read here only on
                    // RESULT_OK.
                    activity.binding.rlBouquet2.setBackground(new BitmapDrawable(activity.getResources(), CropBgActivity.bitmapToCrop));
                    // The gallery card is marked as the background, as a list item is (select
                    // colour and a 2dp inset), and the list loses its selection.
                    activity.binding.cardGalleryImg.setCardBackgroundColor(activity.getColor(R.color.itemSelect));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.cardGalleryInner.getLayoutParams();
                    // 2dp is the inset of a selected card. The slider case below puts back the 1dp
                    // inset of an unselected one.
                    params.leftMargin = BitmapUtils.dpToPx(2);
                    params.rightMargin = BitmapUtils.dpToPx(2);
                    params.topMargin = BitmapUtils.dpToPx(2);
                    params.bottomMargin = BitmapUtils.dpToPx(2);
                    activity.binding.cardGalleryInner.setLayoutParams(params);
                    // -1 means no list item is the background. notifyChanged redraws every row so
                    // none stays marked.
                    activity.backgroundAdapter.selectedPosition = -1;
                    activity.backgroundAdapter.notifyChanged();
                }
                return;
            case 1:
                // On RESULT_OK the result's data carries the picked picture's Uri.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The picture is decoded off the main thread into previewBitmap; the
                    // executor runs one task at a time, so ResultTask 0 waits behind the loader
                    // and then posts BouquetUiRunnable 3, which opens the crop screen.
                    activity.waitDialog.show();
                    // The Future goes to ResultTask, which blocks on it inside the same executor
                    // until the decode ends.
                    Future future = activity.backgroundExecutor.submit(new BitmapLoader(activity, activityResult.getData().getData()));
                    activity.backgroundExecutor.submit(new ResultTask(activity, future, 0));
                }
                return;
            default:
                return;
        }
    }

    @Override // ColorSeekBar.OnColorChangeListener
    public final void onColorChangeListener(int color) {
        switch (this.index) {
            case 2:
                // A plain colour replaces any picture background.
                activity.binding.rlBouquet2.setBackgroundColor(color);
                // Neither a list item nor the gallery picture is the background any more.
                activity.binding.cardGalleryImg.setCardBackgroundColor(activity.getColor(R.color.itemDeselect));
                // The card goes back to the 1dp inset of an unselected card.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.cardGalleryInner.getLayoutParams();
                params.leftMargin = BitmapUtils.dpToPx(1);
                params.rightMargin = BitmapUtils.dpToPx(1);
                params.topMargin = BitmapUtils.dpToPx(1);
                params.bottomMargin = BitmapUtils.dpToPx(1);
                activity.binding.cardGalleryInner.setLayoutParams(params);
                activity.backgroundAdapter.selectedPosition = -1;
                activity.backgroundAdapter.notifyChanged();
                return;
            case 3:
                // Only the tag text colour changes; the background selection is untouched.
                activity.binding.txtTagText.setTextColor(color);
                return;
            default:
                return;
        }
    }
}
