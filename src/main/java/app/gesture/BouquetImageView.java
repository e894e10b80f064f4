/*
 * A selectable sticker for the bouquet editor: it inflates an image with close, flip and zoom
 * buttons and an outline ring, and wires its touch and click handling in the constructor. Dragging
 * the image goes through StickerTouchListener in mode 0, and the zoom button goes through mode 1,
 * which rotates and resizes. The public fields hold the per-gesture state that
 * StickerTouchListener writes on ACTION_DOWN and reads on later ACTION_MOVE events. The four
 * controls are always shown or hidden together.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.R;

import app.listener.ViewClickListener;

import listeners.HoldTouchListener;

public final class BouquetImageView extends RelativeLayout {
    /**
     * StickerTouchListener casts host.editor to CreateBouquetActivity on every touch down.
     */
    public final HoldTouchListener host;

    public final ImageView stickerImage;
    public final ImageView closeButton;
    public final ImageView flipButton;
    public final ImageView zoomButton;
    public final ImageView outRing;
    /**
     * The layer flags pick the selection path in StickerTouchListener. With none set, the sticker
     * is a letter flower and is handled as a list item.
     */
    public boolean isWrapper = false;
    public Bitmap imageBitmap;
    public boolean isBow = false;

    /**
     * In drag mode the offsets are the raw finger position minus the margins. In rotate mode they
     * are the finger position relative to the center, with Y flipped so that up is positive.
     */
    public int touchOffsetX = 0, touchOffsetY = 0, centerX = 0, centerY = 0, downRawX = 0, downRawY = 0;
    /**
     * Captured when the zoom button is pressed, so each move scales and rotates from these values
     * rather than from the previous frame.
     */
    public float startWidth, startHeight, startLeftMargin, startTopMargin, startRotation;
    public boolean isPot;
    /**
     * Reassigned from getParent() on each move, and the cast requires the sticker's direct parent
     * to be a RelativeLayout.
     */
    public RelativeLayout parentLayout;

    public BouquetImageView(Context context, HoldTouchListener host) {
        super(context);
        this.host = host;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_image_sticker, this, true);
        // The sticker starts at 300x300 px, and the resize gesture later changes this with a 150
        // px floor.
        setLayoutParams(new RelativeLayout.LayoutParams(300, 300));

        stickerImage = findViewById(R.id.imgSticker);
        closeButton = findViewById(R.id.btnClose);
        flipButton = findViewById(R.id.btnFlip);
        zoomButton = findViewById(R.id.btnZoom);
        outRing = findViewById(R.id.imgOutring);

        stickerImage.setOnTouchListener(new StickerTouchListener(this, 0));
        closeButton.setOnClickListener(new ViewClickListener(6, this));
        flipButton.setOnClickListener(new ViewClickListener(6, this));
        zoomButton.setOnTouchListener(new StickerTouchListener(this, 1));

        // Controls start hidden and appear once the image is touched.
        hideControls();
    }

    public final void hideControls() {
        closeButton.setVisibility(GONE);
        flipButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
        outRing.setVisibility(GONE);
    }

    public final void showControls() {
        closeButton.setVisibility(VISIBLE);
        flipButton.setVisibility(VISIBLE);
        zoomButton.setVisibility(VISIBLE);
        outRing.setVisibility(VISIBLE);
    }


    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        stickerImage.setImageBitmap(bitmap);
        // The bitmap is kept in this field as well, so getImageBitmap returns exactly what was
        // last set.
        imageBitmap = bitmap;
    }
}
