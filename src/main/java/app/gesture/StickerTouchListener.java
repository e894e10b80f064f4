/*
 * Handles touches on a BouquetImageView. In mode 0 (the image), ACTION_DOWN resets the selection
 * in CreateBouquetActivity, makes this sticker selectedSticker, shows its controls and brings it
 * to the front. It also highlights the matching wrapper, bow or pot card, or the flower's row in
 * the letter list. ACTION_MOVE then moves the margins with the finger inside bounds. In the other
 * mode (the zoom button), ACTION_DOWN records size, margins, rotation, center and the touch
 * vector. ACTION_MOVE rotates by the angle swept around the center and scales by the ratio of the
 * current to the starting distance, keeping the center fixed.
 */
package app.gesture;

import app.ui.LetterAdapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

// Mode 0 drags the sticker; any other mode rotates and resizes it.
public final class StickerTouchListener implements View.OnTouchListener {
    public final BouquetImageView sticker;
    public final int mode;
    public StickerTouchListener(BouquetImageView view, int mode) {
        this.mode = mode;
        sticker = view;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The mode is fixed at construction: BouquetImageView passes 0 for the image and 1 for the
        // zoom button.
        switch (mode) {
            case 0:
                RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                // Actions are masked, so pointer-down and pointer-up from extra fingers fall to
                // default.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        CreateBouquetActivity activity = (CreateBouquetActivity) sticker.host.editor;
                        // Selection is cleared before this sticker is assigned. The branches below
                        // test isWrapper, then isBow, then isPot, so a sticker with several flags
                        // takes the first match.
                        activity.resetSelection();
                        activity.selectedSticker = sticker;
                        if (sticker.isWrapper) {
                            // Purpose: Handles interactions with the wrapper sticker
                            sticker.bringToFront(); // Sticker moves to the top of the layer stack
                            activity.selectedSticker.showControls();
                            activity.binding.cardWrapper.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                            LetterAdapter letterAdapter = activity.letterAdapter;
                            // Clearing the letter list highlight leaves only the card highlighted,
                            // and the null check covers a missing adapter.
                            if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                activity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else if (sticker.isBow) {
                            // Purpose: Handles interactions with the bow sticker
                            sticker.showControls();
                            activity.binding.cardBow.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                            activity.selectedSticker.bringToFront();
                            LetterAdapter letterAdapter = activity.letterAdapter;
                            if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                activity.letterAdapter.setSelectedPosition(-1);
                            }
                            
                        } else {
                            // isPot marks the pot; a sticker without it is a letter flower.
                            boolean selected = sticker.isPot;
                            sticker.showControls();
                            if (!selected) {
                                activity.selectedSticker.bringToFront();
                                // Searches placedFlowers by reference. If the sticker is absent,
                                // -1 is passed, the same value the other branches use for no row
                                // selected.
                                int index = -1;
                                for (int j = 0; j < activity.placedFlowers.size(); j++) {
                                    if (activity.placedFlowers.get(j) == sticker) {
                                        index = j;
                                        break;
                                    }
                                }
                                activity.letterAdapter.setSelectedPosition(index);
                                // Setting the adapter again and then scrolling brings the selected
                                // flower's row into view.
                                activity.binding.recySticker.setAdapter(activity.letterAdapter);
                                activity.binding.recySticker.scrollToPosition(activity.letterAdapter.selectedPosition);
                                
                            } else {
                                activity.binding.cardPot.setCardBackgroundColor(activity.getColor(R.color.stSelect));
                                activity.selectedSticker.bringToFront();
                                LetterAdapter letterAdapter = activity.letterAdapter;
                                if (letterAdapter != null && letterAdapter.selectedPosition != -1) {
                                    activity.letterAdapter.setSelectedPosition(-1);
                                }
                            }
                        }
                        sticker.performClick();
                        sticker.showControls();
                        // For example, a finger at raw (500, 800) with margins (300, 600) gives
                        // offset (200, 200), so a move to (520, 830) sets the margins to (320,
                        // 630).
                        sticker.touchOffsetX = (int) (event.getRawX() - stickerParams.leftMargin);
                        sticker.touchOffsetY = (int) (event.getRawY() - stickerParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Purpose: Moves the View within the layout based on touch position
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        sticker.parentLayout = (RelativeLayout) sticker.getParent();
                        
                        try {
                            // Bounds checking for horizontal movement
                            if (rawX - sticker.touchOffsetX > (-(sticker.getWidth() * 2 / 3)) && (rawX - sticker.touchOffsetX) < (sticker.parentLayout.getWidth() - (sticker.getWidth() / 3))) {
                                stickerParams.leftMargin = rawX - sticker.touchOffsetX;
                            }
                            // Bounds checking for vertical movement
                            if (rawY - sticker.touchOffsetY > (-(sticker.getHeight() * 2 / 3)) && (rawY - sticker.touchOffsetY) < (sticker.parentLayout.getHeight() - (sticker.getHeight() / 3))) {
                                stickerParams.topMargin = rawY - sticker.touchOffsetY;
                            }
                            // Reset margins to fixed large values (negative)
                            stickerParams.rightMargin = -1000;
                            stickerParams.bottomMargin = -1000;
                            sticker.setLayoutParams(stickerParams);
                            
                        } catch (Exception e) {
                            // Ignored
                        }
                        break;
                    default:
                        break;
                }
                sticker.invalidate();
                // Returning false passes the event on to the image view's own onTouchEvent.
                return false; // Allow other listeners to process this event
                
            default:
                int mx = (int) event.getRawX();
                int my = (int) event.getRawY();
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                sticker.parentLayout = (RelativeLayout) sticker.getParent();
                int[] locationOnScreen = new int[2];
                // Turns raw screen coordinates into parent coordinates, the same space as the
                // margins, so the touch can be compared with the center.
                sticker.parentLayout.getLocationOnScreen(locationOnScreen);
                int relativeX = mx - locationOnScreen[0];
                int relativeY = my - locationOnScreen[1];
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Initial touch point and view bounds
                        sticker.downRawX = mx;
                        sticker.downRawY = my;
                        sticker.startWidth = sticker.getWidth();
                        sticker.startHeight = sticker.getHeight();
                        sticker.startLeftMargin = imgParams.leftMargin;
                        sticker.startTopMargin = imgParams.topMargin;
                        sticker.startRotation = sticker.getRotation();
                        sticker.centerX = imgParams.leftMargin + (sticker.getWidth() / 2);
                        // For example, margins (100, 200) and size 300x300 put the center at (250,
                        // 350).
                        sticker.centerY = imgParams.topMargin + (sticker.getHeight() / 2);
                        // Store touch point relative to center
                        sticker.touchOffsetX = relativeX - sticker.centerX;
                        // Y is stored as centerY - relativeY so up is positive, matching the
                        // orientation atan2 expects.
                        sticker.touchOffsetY = sticker.centerY - relativeY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Calculate rotation angles
                        int angle = (int) (Math.toDegrees(Math.atan2(sticker.touchOffsetY, sticker.touchOffsetX)) - Math.toDegrees(Math.atan2(sticker.centerY - relativeY, relativeX - sticker.centerX)));
                        if (angle < 0) {
                            // The int cast truncates, and negatives are shifted into 0..359.
                            angle += 360;
                        }
                        // Apply rotation and normalize
                        float newRotation = (angle + sticker.startRotation) % 360;
                        sticker.setRotation(newRotation);
                        sticker.invalidate();
                        // Scaling logic: Uses the distance from the center to the drag point, both
                        // in the parent's coordinates.
                        int distX = relativeX - sticker.centerX;
                        int distY = relativeY - sticker.centerY;
                        float currentDistance = (float) Math.sqrt(distX * distX + distY * distY);

                        // The starting distance is recomputed on each move from the raw down point
                        // and the parent's current screen position.
                        int originDistX = sticker.downRawX - locationOnScreen[0] - sticker.centerX;
                        int originDistY = sticker.downRawY - locationOnScreen[1] - sticker.centerY;
                        float startDistance = (float) Math.sqrt(originDistX * originDistX + originDistY * originDistY);
                        
                        // Calculate scaling ratio
                        float scaleRatio = currentDistance / startDistance;
                        float newWidth = sticker.startWidth * scaleRatio;
                        float newHeight = sticker.startHeight * scaleRatio;
                        float minSize = 150.0f;
                        newWidth = Math.max(newWidth, minSize);
                        newHeight = Math.max(newHeight, minSize);
                        // Because values are clamped to at least 150, a size at the floor fails
                        // this test. For example, 300 * 0.4 = 120 becomes 150, and the width and
                        // margin keep the last value written above the floor.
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
                        sticker.setLayoutParams(imgParams);
                        sticker.invalidate();
                        break;
                }
                return true; // Event fully consumed by this listener
        }
    }
}
