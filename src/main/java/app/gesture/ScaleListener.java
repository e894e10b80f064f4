package app.gesture;

import android.view.ScaleGestureDetector;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

/**
 * Pinch zoom for TouchImageView. The pinch may overshoot the limits, and the zoom is animated back
 * afterwards.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchImageView view;

    public ScaleListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        double scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        this.view.scaleImage(
                scaleFactor,
                focusX,
                focusY,
                true
        );

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        TouchImageView.setState(this.view, TouchMode.ZOOM);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView targetView = this.view;

        // Set touch mode to TouchMode.NONE to indicate no active touch interaction
        TouchImageView.setState(targetView, TouchMode.NONE);

        float currentZoom = targetView.currentZoom;
        float targetZoomLevel;

        // Determine if current zoom level exceeds max or falls below minimum
        boolean shouldZoomToExtreme = currentZoom > targetView.maxScale || currentZoom < targetView.minScale;

        // Set target zoom level based on whether zoom is beyond limits or to original zoom level
        targetZoomLevel = currentZoom > targetView.maxScale ? targetView.maxScale : (currentZoom < targetView.minScale ? targetView.minScale : currentZoom);

        if (shouldZoomToExtreme) {
            // Post a zoom animation to smoothly adjust zoom level
            targetView.postOnAnimation(new ZoomAnimation(targetView, targetZoomLevel, (float) (targetView.viewWidth / 2), (float) (targetView.viewHeight / 2), true));
        }
    }

}
