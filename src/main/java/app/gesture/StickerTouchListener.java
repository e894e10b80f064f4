package app.gesture;

import app.ui.SlotSelectionController;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

// Mode 0 drags the sticker; any other mode rotates and resizes it.
public final class StickerTouchListener implements View.OnTouchListener {
    /**
     * Mode is fixed per instance. BouquetImageView attaches mode 0 to the sticker image and mode 1
     * to the zoom handle.
     */
    public final BouquetImageView sticker;
    public final int mode;
    public StickerTouchListener(BouquetImageView view, int mode) {
        this.mode = mode;
        sticker = view;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both branches cast the sticker's params to RelativeLayout.LayoutParams and its parent to
        // RelativeLayout, so the sticker must sit in a RelativeLayout or these casts throw.
        switch (mode) {
            case 0:
                // Read once per event. ACTION_DOWN reads its margins to record the grab offset,
                // and ACTION_MOVE writes new margins back into this same object.
                RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) sticker.self.getLayoutParams();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // The host field is cast to CreateBouquetActivity, so a sticker hosted
                        // anywhere else throws ClassCastException on its first touch.
                        CreateBouquetActivity activity = (CreateBouquetActivity) sticker.host.editor;
                        // The old selection is cleared before this sticker is assigned, so the
                        // assignment below is the one that remains.
                        activity.resetSelection();
                        activity.newFlowerView = sticker;
                        if (sticker.isFrontLayer) {
                            // Purpose: Handles interactions with the front layer sticker
                            sticker.bringToFront(); // Sticker moves to the top of the layer stack
                            activity.newFlowerView.showControls();
                            activity.binding.cardWrapper.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                            SlotSelectionController letterAdapter = activity.letterAdapter;
                            // -1 means no list position. The reset is skipped when there is no
                            // selector or it is already clear.
                            if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                activity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else if (sticker.isBackLayer) {
                            // Purpose: Handles interactions with the back layer sticker
                            sticker.showControls();
                            activity.binding.cardBow.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                            activity.newFlowerView.bringToFront();
                            SlotSelectionController letterAdapter = activity.letterAdapter;
                            if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                activity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else {
                            // wasSelected marks the pot; a sticker without it is a letter flower.
                            boolean selected = sticker.wasSelected;
                            sticker.showControls();
                            if (!selected) {
                                activity.newFlowerView.bringToFront();
                                // Identity search for this exact sticker object. If it is not in
                                // the list, index stays -1 and the selector ends with no position.
                                int index = -1;
                                for (int j = 0; j < activity.placedFlowers.size(); j++) {
                                    if (activity.placedFlowers.get(j) == sticker) {
                                        index = j;
                                        break;
                                    }
                                }
                                activity.letterAdapter.setSelectedPosition(index);
                                activity.binding.recySticker.setAdapter(activity.letterAdapter);
                                activity.binding.recySticker.scrollToPosition(activity.letterAdapter.selectedPosition);
                                
                            } else {
                                activity.binding.cardPot.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                                activity.newFlowerView.bringToFront();
                                SlotSelectionController letterAdapter = activity.letterAdapter;
                                if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                    activity.letterAdapter.setSelectedPosition(-1);
                                }
                            }
                        }
                        // performClick keeps click and accessibility behaviour for a view whose
                        // touches are handled here.
                        sticker.performClick();
                        sticker.showControls();
                        // Grab offset is the gap between the finger and the left/top margins in
                        // raw screen pixels. For example, rawX 500 with leftMargin 320 gives 180,
                        // and later moves keep that 180 gap.
                        sticker.touchOffsetX = (int) (event.getRawX() - stickerParams.leftMargin);
                        sticker.touchOffsetY = (int) (event.getRawY() - stickerParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Purpose: Moves the View within the layout based on touch position
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // The parent is re-read on every move. This cast is outside the try, so a
                        // non-RelativeLayout parent throws.
                        sticker.parentLayout = (RelativeLayout) sticker.getParent();
                        
                        try {
                            // Bounds checking for horizontal movement
                            if (rawX - sticker.touchOffsetX > (-(sticker.self.getWidth() * 2 / 3)) && (rawX - sticker.touchOffsetX) < (sticker.parentLayout.getWidth() - (sticker.self.getWidth() / 3))) {
                                stickerParams.leftMargin = rawX - sticker.touchOffsetX;
                            }
                            // Bounds checking for vertical movement
                            if (rawY - sticker.touchOffsetY > (-(sticker.self.getHeight() * 2 / 3)) && (rawY - sticker.touchOffsetY) < (sticker.parentLayout.getHeight() - (sticker.self.getHeight() / 3))) {
                                stickerParams.topMargin = rawY - sticker.touchOffsetY;
                            }
                            // Reset margins to fixed large values (negative)
                            stickerParams.rightMargin = -1000;
                            stickerParams.bottomMargin = -1000;
                            sticker.self.setLayoutParams(stickerParams);
                            
                        } catch (Exception e) {
                            // Ignored
                        }
                        break;
                    default:
                        break;
                }
                // Redraws after every mode-0 event, not only after moves.
                sticker.self.invalidate();
                return false; // Allow other listeners to process this event
                
            default:
                int mx = (int) event.getRawX();
                int my = (int) event.getRawY();
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) sticker.self.getLayoutParams();
                sticker.parentLayout = (RelativeLayout) sticker.getParent();
                int[] locationOnScreen = new int[2];
                sticker.parentLayout.getLocationOnScreen(locationOnScreen);
                // Finger position in the parent's coordinates, the same space as the margins and
                // centerX/centerY.
                int relativeX = mx - locationOnScreen[0];
                int relativeY = my - locationOnScreen[1];
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Initial touch point and view bounds
                        sticker.downRawX = mx;
                        sticker.downRawY = my;
                        sticker.startWidth = sticker.self.getWidth();
                        sticker.startHeight = sticker.self.getHeight();
                        sticker.startLeftMargin = imgParams.leftMargin;
                        sticker.startTopMargin = imgParams.topMargin;
                        sticker.startRotation = sticker.self.getRotation();
                        // Center in parent coordinates. For example, leftMargin 100 and width 300
                        // give centerX 250.
                        sticker.centerX = imgParams.leftMargin + (sticker.self.getWidth() / 2);
                        sticker.centerY = imgParams.topMargin + (sticker.self.getHeight() / 2);
                        // Store touch point relative to center
                        sticker.touchOffsetX = relativeX - sticker.centerX;
                        // The y offset is centerY minus y, so up is positive, matching atan2. The
                        // move step uses the same convention.
                        sticker.touchOffsetY = sticker.centerY - relativeY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Calculate rotation angles
                        int angle = (int) (Math.toDegrees(Math.atan2(sticker.touchOffsetY, sticker.touchOffsetX)) - Math.toDegrees(Math.atan2(sticker.centerY - relativeY, relativeX - sticker.centerX)));
                        // The int cast truncates. Adding 360 to negatives keeps the angle within
                        // 0..359 before the start rotation is added.
                        if (angle < 0) {
                            angle += 360;
                        }
                        // Apply rotation and normalize
                        float newRotation = (angle + sticker.startRotation) % 360;
                        sticker.self.setRotation(newRotation);
                        sticker.self.invalidate();
                        // Scaling logic: Uses the distance from the center to the drag point, both
                        // in the parent's coordinates.
                        int distX = relativeX - sticker.centerX;
                        int distY = relativeY - sticker.centerY;
                        float currentDistance = (float) Math.sqrt(distX * distX + distY * distY);

                        int originDistX = sticker.downRawX - locationOnScreen[0] - sticker.centerX;
                        int originDistY = sticker.downRawY - locationOnScreen[1] - sticker.centerY;
                        float startDistance = (float) Math.sqrt(originDistX * originDistX + originDistY * originDistY);
                        
                        // Calculate scaling ratio
                        float scaleRatio = currentDistance / startDistance;
                        float newWidth = sticker.startWidth * scaleRatio;
                        float newHeight = sticker.startHeight * scaleRatio;
                        // Floor of 150 px per side. The checks below are strict, so a side clamped
                        // to exactly 150 is not written and shrinking stops just above 150.
                        float minSize = 150.0f;
                        newWidth = Math.max(newWidth, minSize);
                        newHeight = Math.max(newHeight, minSize);
                        if (newWidth > minSize) {
                            imgParams.width = (int) newWidth;
                            // Adjust margins to keep the view centered while scaling
                            imgParams.leftMargin = (int) (sticker.startLeftMargin - (newWidth - sticker.startWidth) / 2.0f);
                        }
                        if (newHeight > minSize) {
                            imgParams.height = (int) newHeight;
                            imgParams.topMargin = (int) (sticker.startTopMargin - (newHeight - sticker.startHeight) / 2.0f);
                        }
                        // Apply updated scale/margins and redraw
                        sticker.self.setLayoutParams(imgParams);
                        sticker.self.invalidate();
                        break;
                }
                return true; // Event fully consumed by this listener
        }
    }
}
