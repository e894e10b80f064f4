/*
 * Runs once after the bouquet canvas is laid out. It unregisters itself, fits the given background
 * bitmap into the measured canvas size, and resizes both bouquet layers to that fit. While
 * canvasWidth or canvasHeight is still zero it records the canvas size. If no wrapper exists yet,
 * it also adds a centered wrapper sticker from wrapperPaths element 2 and shows that image in the
 * wrapper preview. It then sizes the tag text view from the canvas width and gives it a scaled tag
 * background from tagPaths element 11.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import util.BitmapUtils;
import app.gesture.BouquetImageView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

public final class BouquetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateBouquetActivity activity;
    public final Bitmap bitmap;

    public BouquetLayoutListener(CreateBouquetActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removing itself first keeps later layout passes, including the one requested by
        // setLayoutParams below, from calling it again.
        activity.binding.rlBouquet2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // fitSize receives the measured width, then the measured height.
        CreateBouquetActivity.measuredCanvasWidth = activity.binding.rlBouquet2.getMeasuredWidth();
        CreateBouquetActivity.measuredCanvasHeight = activity.binding.rlBouquet2.getMeasuredHeight();
        // fitSize hands back a map keyed w and h, read below as Integer.
        activity.canvasSize = BitmapUtils.fitSize(bitmap.getWidth(), bitmap.getHeight(),
                CreateBouquetActivity.measuredCanvasWidth, CreateBouquetActivity.measuredCanvasHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                activity.binding.rlBouquet2.getLayoutParams();
        layoutParams.height = ((Integer) activity.canvasSize.get(
                "h")).intValue();
        layoutParams.width = ((Integer) activity.canvasSize.get(
                "w")).intValue();
        activity.binding.rlBouquet2.setLayoutParams(layoutParams);
        // The same params object goes to rlBouquet, so both layers take the fitted width and
        // height.
        activity.binding.rlBouquet.setLayoutParams(layoutParams);
        // The canvas size comes from the fitted params, not the measured size; once both values
        // are nonzero this block is skipped.
        if (activity.canvasWidth == 0 || activity.canvasHeight == 0) {
            activity.canvasWidth = activity.binding.rlBouquet2.getLayoutParams().width;
            activity.canvasHeight = activity.binding.rlBouquet2.getLayoutParams().height;
            // wrapperAdded is set right after, so the first flower is added at most once.
            if (!activity.wrapperAdded) {
                activity.resetSelection();
                // wrapperPaths element 2 supplies both the sticker image and the wrapper preview
                // image.
                Bitmap flowerBitmap = BitmapFactory.decodeFile(
                        (String) activity.wrapperPaths.get(2));
                activity.selectedSticker = new BouquetImageView(activity,
                        activity.createStickerHost());
                activity.selectedSticker.isWrapper = true;
                activity.wrapperAdded = true;
                activity.selectedSticker.setImageBitmap(flowerBitmap);
                RelativeLayout.LayoutParams flowerParams = new RelativeLayout.LayoutParams(
                        activity.maxImageWidth, activity.maxImageWidth);
                // Center the new flower in the canvas
                flowerParams.leftMargin = (activity.canvasWidth / 2) - (
                        flowerParams.width / 2);
                // With a 1000x800 canvas and maxImageWidth 400, the margins come to left 300 and
                // top 200.
                flowerParams.topMargin = (activity.canvasHeight - flowerParams.height) / 2;
                activity.selectedSticker.setLayoutParams(flowerParams);
                activity.selectedSticker.bringToFront();
                activity.binding.rlBouquet2.addView(activity.selectedSticker);
                activity.binding.rlWrapper.setVisibility(View.VISIBLE);
                activity.binding.imgWrapper.setImageBitmap(flowerBitmap);
            }
        }
        if (activity.tagWidth == 0 || activity.tagHeight == 0) {
            // The canvas width divided by 1.35, truncated: a 1080-wide canvas gives a tag width of
            // 800.
            activity.tagWidth = (int) ((double) activity.canvasWidth / 1.35);
            activity.binding.txtTagText.getLayoutParams().width = activity.tagWidth;
            // The height comes from tagHeight, which this block never sets, so a zero value
            // makes the block run again on later layouts.
            activity.binding.txtTagText.getLayoutParams().height = activity.tagHeight;
            Bitmap backgroundBitmap = BitmapFactory.decodeFile(
                    (String) activity.tagPaths.get(11));
            backgroundBitmap = BitmapUtils.scaleBitmap(backgroundBitmap, activity.tagWidth,
                    activity.tagHeight);
            activity.binding.txtTagText.setBackgroundBitmap(backgroundBitmap);
        }
    }
}
