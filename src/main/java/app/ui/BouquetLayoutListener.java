package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import util.BitmapUtils;
import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

/**
 * Sizes the bouquet canvas once its real size is measured, then places the first flower and the
 * tag card.
 */
public final class BouquetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateBouquetActivity activity;
    public final Bitmap bitmap;

    public BouquetLayoutListener(CreateBouquetActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removed first so the later layout changes here do not start this listener again.
        activity.binding.rlBouquet2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The measured width goes into defaultFlowerHeight and the height into defaultFlowerWidth;
        // fitSize receives them in that crossed order.
        CreateBouquetActivity.defaultFlowerHeight = activity.binding.rlBouquet2.getMeasuredWidth();
        CreateBouquetActivity.defaultFlowerWidth = activity.binding.rlBouquet2.getMeasuredHeight();
        activity.sessionData = BitmapUtils.fitSize(bitmap.getWidth(), bitmap.getHeight(),
                CreateBouquetActivity.defaultFlowerHeight, CreateBouquetActivity.defaultFlowerWidth);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                activity.binding.rlBouquet2.getLayoutParams();
        layoutParams.height = ((Integer) activity.sessionData.get(
                "h")).intValue();
        layoutParams.width = ((Integer) activity.sessionData.get(
                "w")).intValue();
        activity.binding.rlBouquet2.setLayoutParams(layoutParams);
        activity.binding.rlBouquet.setLayoutParams(layoutParams);
        // Runs only while either stored canvas dimension is still 0, so later layouts keep the
        // first fitted size.
        if (activity.lastPosition == 0 || activity.pageOffset == 0) {
            activity.lastPosition = activity.binding.rlBouquet2.getLayoutParams().width;
            activity.pageOffset = activity.binding.rlBouquet2.getLayoutParams().height;
            // isExporting is set right after, so the first flower is added at most once.
            if (!activity.isExporting) {
                activity.resetSelection();
                Bitmap flowerBitmap = BitmapFactory.decodeFile(
                        (String) activity.undoStack.get(2));
                activity.newFlowerView = new BouquetImageView(activity,
                        activity.createFlowerLayer());
                activity.newFlowerView.isFrontLayer = true;
                activity.isExporting = true;
                activity.newFlowerView.setImageBitmap(flowerBitmap);
                RelativeLayout.LayoutParams flowerParams = new RelativeLayout.LayoutParams(
                        activity.maxImageWidth, activity.maxImageWidth);
                // Center the new flower in the canvas
                flowerParams.leftMargin = (activity.lastPosition / 2) - (
                        flowerParams.width / 2);
                flowerParams.topMargin = (activity.pageOffset - flowerParams.height) / 2;
                activity.newFlowerView.setLayoutParams(flowerParams);
                activity.newFlowerView.bringToFront();
                activity.binding.rlBouquet2.addView(activity.newFlowerView);
                activity.binding.rlWrapper.setVisibility(View.VISIBLE);
                activity.binding.imgWrapper.setImageBitmap(flowerBitmap);
            }
        }
        if (activity.letterCount == 0 || activity.smallFlowerSize == 0) {
            // The tag card width is the canvas width divided by 1.35, truncated; 600 gives 444.
            activity.letterCount = (int) ((double) activity.lastPosition / 1.35);
            activity.binding.txtTagText.getLayoutParams().width = activity.letterCount;
            // The height comes from smallFlowerSize, which this block never sets, so a zero value
            // makes the block run again on later layouts.
            activity.binding.txtTagText.getLayoutParams().height = activity.smallFlowerSize;
            Bitmap backgroundBitmap = BitmapFactory.decodeFile(
                    (String) activity.keyLabels.get(11));
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, activity.letterCount,
                    activity.smallFlowerSize);
            activity.binding.txtTagText.setBackgroundBitmap(backgroundBitmap);
        }
    }
}
