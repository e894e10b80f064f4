/*
 * Pans a TouchImageView with one finger. Each event is first fed to the view's scale and gesture
 * detectors, and panning happens only while the state is NONE, DRAG or FLING. ACTION_DOWN cancels
 * a running fling and enters DRAG. ACTION_MOVE translates the matrix by the finger delta along
 * each axis where the image is larger than the view. ACTION_UP, or ACTION_POINTER_UP for the first
 * pointer, returns the state to NONE. After that the matrix is applied on every event and the
 * view's userTouchListener, if set, gets the event.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.animation.FlingRunnable;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

public final class DragTouchListener implements View.OnTouchListener {

    public final TouchImageView view;
    public final PointF lastTouch;

    public DragTouchListener(TouchImageView view) {
        this.view = view;
        this.lastTouch = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        TouchImageView view = this.view;
        // The detectors run before the state is read, so a pinch recognized on this event can set
        // ZOOM through ScaleListener and skip the pan branch.
        view.scaleDetector.onTouchEvent(e);
        view.gestureDetector.onTouchEvent(e);

        PointF currentPoint = new PointF(e.getX(), e.getY());

        // In ZOOM or ANIMATE_ZOOM no panning happens, which leaves scaling to ScaleListener and
        // ZoomAnimation.
        TouchMode currentTouchMode = view.state;

        if (currentTouchMode == TouchMode.NONE || currentTouchMode == TouchMode.DRAG || currentTouchMode == TouchMode.FLING) {
            // The action is not masked, so a POINTER_UP for any pointer other than index 0 carries
            // index bits and matches none of these.
            int action = e.getAction();
            PointF lastPoint = this.lastTouch;

            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_POINTER_UP) {
                            TouchImageView.setState(this.view, TouchMode.NONE);
                        }
                    } else {
                        if (view.state == TouchMode.DRAG) {
                            float distanceX = currentPoint.x - lastPoint.x;
                            float distanceY = currentPoint.y - lastPoint.y;
                            float finalDx = 0.0f;
                            float finalDy = 0.0f;

                            // Only drag along an axis where the image is larger than the view
                            float imageWidth = TouchImageView.getImageWidth(view);
                            float availableDx = (float) view.viewWidth;
                            // For example, an image 1200 px wide in a 1080 px view follows the
                            // finger horizontally, while a 900 px wide one keeps finalDx at 0.
                            if (imageWidth > availableDx) {
                                finalDx = distanceX;
                            }

                            float imageHeight = TouchImageView.getImageHeight(view);
                            float availableDy = (float) view.viewHeight;
                            if (imageHeight > availableDy) {
                                finalDy = distanceY;
                            }

                            view.matrix.postTranslate(finalDx, finalDy);
                            // Runs after every translate so the view's correction is in the matrix
                            // before it is applied below.
                            view.fixTranslation();

                            // lastPoint is updated only on moves made in DRAG, so each delta is
                            // measured from the last point that was applied.
                            lastPoint.set(currentPoint.x, currentPoint.y);
                        }
                    }
                } else {
                    TouchImageView.setState(this.view, TouchMode.NONE);
                }
            } else {
                // Starting from the down point makes the first MOVE delta relative to it, and
                // cancelling the fling lets the finger take over at once.
                lastPoint.set(currentPoint);

                FlingRunnable currentFlingRunnable;
                if ((currentFlingRunnable = view.fling) != null) {
                    currentFlingRunnable.cancel();
                }
                TouchImageView.setState(view, TouchMode.DRAG);
            }
        }

        // Applied on every event, ZOOM ones included, so changes made by the detectors reach the
        // screen.
        this.view.setImageMatrix(this.view.matrix);

        View.OnTouchListener userListener = this.view.userTouchListener;
        if (userListener != null) {
            userListener.onTouch(v, e);
        }

        // Consuming every event keeps MOVE and UP events arriving for the whole gesture.
        return true;
    }
}
