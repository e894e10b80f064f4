/*
 * Animates a TouchImageView zoom over 500 ms with accelerate-decelerate easing, and re-posts
 * itself each frame until done. The constructor sets ANIMATE_ZOOM, turns the focus into bitmap
 * coordinates and records where that point starts on screen. Each frame scales toward the eased
 * zoom. It then translates so the focus point slides from its start position to the view center,
 * and sets NONE at the end.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

public final class ZoomAnimation implements Runnable {
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final PointF startPoint;
    public final TouchImageView targetView;
    public final AccelerateDecelerateInterpolator interpolator;
    public final PointF endPoint;
    public final boolean stretch;

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretch) {
        this.targetView = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, TouchMode.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();

        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.stretch = stretch;

        // Keeping the focus in bitmap coordinates pins the same image point while the scale
        // changes.
        PointF point = this.targetView.touchToBitmapPoint(focusX, focusY, false);
        this.focusX = point.x;
        this.focusY = point.y;
        this.startPoint = TouchImageView.bitmapToTouchPoint(this.targetView, this.focusX, this.focusY);
        this.endPoint = new PointF(this.targetView.viewWidth / 2, this.targetView.viewHeight / 2);
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();

        // Linear progress in range [0,1], before interpolation
        float t = Math.min(1f, (currentTime - startTime) / 500f);

        float interpolatedRatio = interpolator.getInterpolation(t);
        // Linear interpolation from startZoom toward targetZoom.
        double zoom = (this.targetZoom - this.startZoom) * interpolatedRatio + this.startZoom;
        // scaleImage takes a relative factor, as ScaleListener's incremental factor shows. For
        // example, start 1, target 3 and eased 0.5 give zoom 2, and a current zoom of 1.5 gives
        // ratio 1.33.
        double ratio = zoom / this.targetView.currentZoom;

        targetView.scaleImage(ratio, focusX, focusY, this.stretch);

        float translateX = (this.endPoint.x - this.startPoint.x) * interpolatedRatio + this.startPoint.x;
        float translateY = (this.endPoint.y - this.startPoint.y) * interpolatedRatio + this.startPoint.y;
        // The focus is re-projected after scaling, because scaling moved it on screen, and the gap
        // to the interpolated target is then translated away.
        PointF point = TouchImageView.bitmapToTouchPoint(this.targetView, this.focusX, this.focusY);
        float deltaX = translateX - point.x;
        float deltaY = translateY - point.y;
        targetView.matrix.postTranslate(deltaX, deltaY);

        targetView.fixScaleTranslation();
        targetView.setImageMatrix(targetView.matrix);

        // The eased ratio reaches 1 only once t is clamped to 1, so the last frame lands exactly
        // on targetZoom and the center.
        if (interpolatedRatio < 1f) {
            targetView.postOnAnimation(this); // Loop another frame
        } else {
            TouchImageView.setState(targetView, TouchMode.NONE); // Animation done
        }
    }
}
