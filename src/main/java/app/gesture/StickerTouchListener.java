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
        int i = mode;
        BouquetImageView owner = sticker;
        
        // Both branches cast the sticker's params to RelativeLayout.LayoutParams and its parent to
        // RelativeLayout, so the sticker must sit in a RelativeLayout or these casts throw.
        switch (i) {
            case 0:
                // Read once per event. ACTION_DOWN reads its margins to record the grab offset,
                // and ACTION_MOVE writes new margins back into this same object.
                RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) owner.self.getLayoutParams();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // The host field is cast to CreateBouquetActivity, so a sticker hosted
                        // anywhere else throws ClassCastException on its first touch.
                        CreateBouquetActivity createBouquetActivity = (CreateBouquetActivity) owner.host.l;
                        // The old selection is cleared before this sticker is assigned, so the
                        // assignment below is the one that remains.
                        createBouquetActivity.resetSelection();
                        createBouquetActivity.newFlowerView = sticker;
                        if (sticker.isFrontLayer) {
                            // Purpose: Handles interactions with the front layer sticker
                            sticker.bringToFront(); // Sticker moves to the top of the layer stack
                            createBouquetActivity.newFlowerView.showControls();
                            createBouquetActivity.binding.cardWrapper.setCardBackgroundColor(createBouquetActivity.getColor(R.color.stSelect));
                            SlotSelectionController itemSelector = createBouquetActivity.letterAdapter;
                            // -1 means no list position. The reset is skipped when there is no
                            // selector or it is already clear.
                            if (itemSelector != null && itemSelector.selectedPosition != -1) {
                                createBouquetActivity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else if (sticker.isBackLayer) {
                            // Purpose: Handles interactions with the back layer sticker
                            sticker.showControls();
                            createBouquetActivity.binding.cardBow.setCardBackgroundColor(createBouquetActivity.getColor(R.color.stSelect));
                            createBouquetActivity.newFlowerView.bringToFront();
                            SlotSelectionController itemSelector2 = createBouquetActivity.letterAdapter;
                            if (itemSelector2 != null && itemSelector2.selectedPosition != -1) {
                                createBouquetActivity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else {
                            // wasSelected marks the pot; a sticker without it is a letter flower.
                            boolean selected = sticker.wasSelected;
                            sticker.showControls();
                            if (!selected) {
                                createBouquetActivity.newFlowerView.bringToFront();
                                // Identity search for this exact sticker object. If it is not in
                                // the list, index stays -1 and the selector ends with no position.
                                int index = -1;
                                for (int j = 0; j < createBouquetActivity.placedFlowers.size(); j++) {
                                    if (createBouquetActivity.placedFlowers.get(j) == sticker) {
                                        index = j;
                                        break;
                                    }
                                }
                                createBouquetActivity.letterAdapter.setSelectedPosition(index);
                                createBouquetActivity.binding.recySticker.setAdapter(createBouquetActivity.letterAdapter);
                                createBouquetActivity.binding.recySticker.scrollToPosition(createBouquetActivity.letterAdapter.selectedPosition);
                                
                            } else {
                                createBouquetActivity.binding.cardPot.setCardBackgroundColor(createBouquetActivity.getColor(R.color.stSelect));
                                createBouquetActivity.newFlowerView.bringToFront();
                                SlotSelectionController itemSelector3 = createBouquetActivity.letterAdapter;
                                if (itemSelector3 != null && itemSelector3.selectedPosition != -1) {
                                    createBouquetActivity.letterAdapter.setSelectedPosition(-1);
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
                        sticker.touchOffsetX = (int) (event.getRawX() - parentParams.leftMargin);
                        sticker.touchOffsetY = (int) (event.getRawY() - parentParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Purpose: Moves the View within the layout based on touch position
                        int offsetX = (int) event.getRawX();
                        int offsetY = (int) event.getRawY();
                        // The parent is re-read on every move. This cast is outside the try, so a
                        // non-RelativeLayout parent throws.
                        owner.parentLayout = (RelativeLayout) owner.getParent();
                        
                        try {
                            // Bounds checking for horizontal movement
                            if (offsetX - owner.touchOffsetX > (-(sticker.self.getWidth() * 2 / 3)) && (offsetX - owner.touchOffsetX) < (sticker.parentLayout.getWidth() - (owner.self.getWidth() / 3))) {
                                parentParams.leftMargin = offsetX - owner.touchOffsetX;
                            }
                            // Bounds checking for vertical movement
                            if (offsetY - owner.touchOffsetY > (-(sticker.self.getHeight() * 2 / 3)) && (offsetY - owner.touchOffsetY) < (sticker.parentLayout.getHeight() - (owner.self.getHeight() / 3))) {
                                parentParams.topMargin = offsetY - owner.touchOffsetY;
                            }
                            // Reset margins to fixed large values (negative)
                            parentParams.rightMargin = -1000;
                            parentParams.bottomMargin = -1000;
                            owner.self.setLayoutParams(parentParams);
                            
                        } catch (Exception e) {
                            // Ignored
                        }
                        break;
                    default:
                        break;
                }
                // Redraws after every mode-0 event, not only after moves.
                owner.self.invalidate();
                return false; // Allow other listeners to process this event
                
            default:
                int mx = (int) event.getRawX();
                int my = (int) event.getRawY();
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) owner.self.getLayoutParams();
                owner.parentLayout = (RelativeLayout) owner.getParent();
                int[] locationOnScreen = new int[2];
                owner.parentLayout.getLocationOnScreen(locationOnScreen);
                // Finger position in the parent's coordinates, the same space as the margins and
                // centerX/centerY.
                int relativeX = mx - locationOnScreen[0];
                int relativeY = my - locationOnScreen[1];
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Initial touch point and view bounds
                        owner.downRawX = mx;
                        owner.downRawY = my;
                        sticker.self.getWidth();
                        sticker.self.getHeight();
                        owner.startWidth = owner.self.getWidth();
                        owner.startHeight = owner.self.getHeight();
                        owner.startLeftMargin = imgParams.leftMargin;
                        owner.startTopMargin = imgParams.topMargin;
                        owner.startRotation = owner.self.getRotation();
                        // Center in parent coordinates. For example, leftMargin 100 and width 300
                        // give centerX 250.
                        owner.centerX = imgParams.leftMargin + (sticker.self.getWidth() / 2);
                        owner.centerY = imgParams.topMargin + (sticker.self.getHeight() / 2);
                        // Store touch point relative to center
                        owner.touchOffsetX = relativeX - owner.centerX;
                        // The y offset is centerY minus y, so up is positive, matching atan2. The
                        // move step uses the same convention.
                        owner.touchOffsetY = owner.centerY - relativeY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Calculate rotation angles
                        int angle = (int) (Math.toDegrees(Math.atan2(owner.touchOffsetY, owner.touchOffsetX)) - Math.toDegrees(Math.atan2(owner.centerY - relativeY, relativeX - owner.centerX)));
                        // The int cast truncates. Adding 360 to negatives keeps the angle within
                        // 0..359 before the start rotation is added.
                        if (angle < 0) {
                            angle += 360;
                        }
                        // Apply rotation and normalize
                        float newRotation = (angle + owner.startRotation) % 360;
                        owner.self.setRotation(newRotation);
                        owner.self.invalidate();
                        // Scaling logic: Uses the distance from the center to the drag point, both
                        // in the parent's coordinates.
                        int distX = relativeX - owner.centerX;
                        int distY = relativeY - owner.centerY;
                        float currentDistance = (float) Math.sqrt(distX * distX + distY * distY);

                        int originDistX = owner.downRawX - locationOnScreen[0] - owner.centerX;
                        int originDistY = owner.downRawY - locationOnScreen[1] - owner.centerY;
                        float startDistance = (float) Math.sqrt(originDistX * originDistX + originDistY * originDistY);
                        
                        // Calculate scaling ratio
                        float scaleRatio = currentDistance / startDistance;
                        float newWidth = owner.startWidth * scaleRatio;
                        float newHeight = owner.startHeight * scaleRatio;
                        // Floor of 150 px per side. The checks below are strict, so a side clamped
                        // to exactly 150 is not written and shrinking stops just above 150.
                        float minSize = 150.0f;
                        newWidth = Math.max(newWidth, minSize);
                        newHeight = Math.max(newHeight, minSize);
                        if (newWidth > minSize) {
                            imgParams.width = (int) newWidth;
                            // Adjust margins to keep the view centered while scaling
                            imgParams.leftMargin = (int) (owner.startLeftMargin - (newWidth - owner.startWidth) / 2.0f);
                        }
                        if (newHeight > minSize) {
                            imgParams.height = (int) newHeight;
                            imgParams.topMargin = (int) (owner.startTopMargin - (newHeight - owner.startHeight) / 2.0f);
                        }
                        // Apply updated scale/margins and redraw
                        owner.self.setLayoutParams(imgParams);
                        owner.self.invalidate();
                        break;
                }
                return true; // Event fully consumed by this listener
        }
    }
}
