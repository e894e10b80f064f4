/*
 * Gesture callbacks for TouchImageView. A double tap toggles between minScale and maxScale with an
 * animated zoom at the tap point. A fling replaces any running FlingRunnable with a new one. A
 * long press and a single tap turn into view clicks, and the view's optional doubleTapListener is
 * consulted first for tap events.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.animation.FlingRunnable;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchImageView view;

    public GestureListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        boolean handled = false;
        GestureDetector.OnDoubleTapListener listener = view.doubleTapListener;
        if (listener != null) {
            handled = listener.onDoubleTap(e);
        }

        // The zoom toggle runs only when idle. At exactly minScale it animates to maxScale, and at
        // any other zoom, even one in between, it returns to minScale.
        if (this.view.state == TouchMode.NONE) {
            float targetZoom;
            float originalScale = view.currentZoom;
            if (originalScale == view.minScale) {
                targetZoom = view.maxScale;
            } else {
                targetZoom = view.minScale;
            }

            view.postOnAnimation(new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false));
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean onDoubleTapEvent(final MotionEvent e) {
        GestureDetector.OnDoubleTapListener listener = this.view.doubleTapListener;
        return listener == null ? false : listener.onDoubleTapEvent(e);
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        // Cancelling the old fling first keeps at most one fling driving the matrix.
        if (view.fling != null) {
            view.fling.cancel();
        }

        view.fling = new FlingRunnable(
                view,
                (int) velocityX,
                (int) velocityY
        );
        this.view.postOnAnimation(this.view.fling);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
        this.view.performLongClick();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        TouchImageView view = this.view;
        GestureDetector.OnDoubleTapListener doubleTapListener = view.doubleTapListener;
        // When a double-tap listener is set, performClick is skipped and the listener's result is
        // returned.
        return doubleTapListener != null ? doubleTapListener.onSingleTapConfirmed(e) : view.performClick();
    }
}
