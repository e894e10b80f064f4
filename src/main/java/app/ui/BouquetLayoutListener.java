package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
        CreateBouquetActivity bouquetActivity = this.activity;
        // Removed first so the later layout changes here do not start this listener again.
        bouquetActivity.binding.rlBouquet2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The measured width goes into defaultFlowerHeight and the height into defaultFlowerWidth;
        // fitSize receives them in that crossed order.
        CreateBouquetActivity.defaultFlowerHeight = bouquetActivity.binding.rlBouquet2.getMeasuredWidth();
        CreateBouquetActivity.defaultFlowerWidth = bouquetActivity.binding.rlBouquet2.getMeasuredHeight();
        Bitmap sourceBitmap = this.bitmap;
        bouquetActivity.sessionData = BitmapUtils.fitSize(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                CreateBouquetActivity.defaultFlowerHeight, CreateBouquetActivity.defaultFlowerWidth);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                bouquetActivity.binding.rlBouquet2.getLayoutParams();
        layoutParams.height = ((Integer) bouquetActivity.sessionData.get(
                "h")).intValue();
        layoutParams.width = ((Integer) bouquetActivity.sessionData.get(
                "w")).intValue();
        bouquetActivity.binding.rlBouquet2.setLayoutParams(layoutParams);
        bouquetActivity.binding.rlBouquet.setLayoutParams(layoutParams);
        // Runs only while either stored canvas dimension is still 0, so later layouts keep the
        // first fitted size.
        if (bouquetActivity.lastPosition == 0 || bouquetActivity.pageOffset == 0) {
            bouquetActivity.lastPosition = bouquetActivity.binding.rlBouquet2.getLayoutParams().width;
            bouquetActivity.pageOffset = bouquetActivity.binding.rlBouquet2.getLayoutParams().height;
            // isExporting is set right after, so the first flower is added at most once.
            if (!bouquetActivity.isExporting) {
                bouquetActivity.resetSelection();
                Bitmap flowerBitmap = BitmapFactory.decodeFile(
                        (String) bouquetActivity.undoStack.get(2));
                bouquetActivity.newFlowerView = new BouquetImageView(bouquetActivity,
                        bouquetActivity.createFlowerLayer());
                bouquetActivity.newFlowerView.isFrontLayer = true;
                bouquetActivity.isExporting = true;
                bouquetActivity.newFlowerView.setImageBitmap(flowerBitmap);
                RelativeLayout.LayoutParams flowerParams = new RelativeLayout.LayoutParams(
                        bouquetActivity.maxImageWidth, bouquetActivity.maxImageWidth);
                // Center the new flower in the canvas
                flowerParams.leftMargin = (bouquetActivity.lastPosition / 2) - (
                        flowerParams.width / 2);
                flowerParams.topMargin = (bouquetActivity.pageOffset - flowerParams.height) / 2;
                bouquetActivity.newFlowerView.setLayoutParams(flowerParams);
                bouquetActivity.newFlowerView.bringToFront();
                bouquetActivity.binding.rlBouquet2.addView(bouquetActivity.newFlowerView);
                bouquetActivity.binding.rlWrapper.setVisibility(0);
                bouquetActivity.binding.imgWrapper.setImageBitmap(flowerBitmap);
            }
        }
        if (bouquetActivity.letterCount == 0 || bouquetActivity.smallFlowerSize == 0) {
            // The tag card width is the canvas width divided by 1.35, truncated; 600 gives 444.
            bouquetActivity.letterCount = (int) ((double) bouquetActivity.lastPosition / 1.35);
            bouquetActivity.binding.txtTagText.getLayoutParams().width = bouquetActivity.letterCount;
            // The height comes from smallFlowerSize, which this block never sets, so a zero value
            // makes the block run again on later layouts.
            bouquetActivity.binding.txtTagText.getLayoutParams().height = bouquetActivity.smallFlowerSize;
            Bitmap backgroundBitmap = BitmapFactory.decodeFile(
                    (String) bouquetActivity.keyLabels.get(11));
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, bouquetActivity.letterCount,
                    bouquetActivity.smallFlowerSize);
            bouquetActivity.binding.txtTagText.setBackgroundBitmap(backgroundBitmap);
        }
    }
}
