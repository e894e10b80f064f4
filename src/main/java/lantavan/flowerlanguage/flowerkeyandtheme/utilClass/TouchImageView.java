package lantavan.flowerlanguage.flowerkeyandtheme.utilClass;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.animation.FlingRunnable;
import app.gesture.DragTouchListener;
import app.gesture.GestureListener;
import app.gesture.ScaleListener;
import app.gesture.TouchMode;

/**
 * Image view of the crop screen: one finger pans (DragTouchListener), a pinch zooms
 * (ScaleListener, springing back inside the limits through ZoomAnimation), a double tap zooms in
 * or out (GestureListener) and a fling glides (FlingRunnable). At zoom 1 the picture covers the
 * whole view, so the view always shows picture up to its edges.
 */
public class TouchImageView extends AppCompatImageView {
    public Matrix matrix;
    public float[] m;
    public TouchMode state;
    // Zoom relative to the covering fit: 1 is the fit, minScale..maxScale the allowed range.
    public float currentZoom;
    public float minScale;
    public float maxScale;
    public int viewWidth;
    public int viewHeight;
    // Size of the picture on screen at zoom 1.
    public float matchViewWidth;
    public float matchViewHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public FlingRunnable fling;
    public View.OnTouchListener userTouchListener;
    public GestureDetector.OnDoubleTapListener doubleTapListener;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // super is used so the view is clickable no matter what this class overrides.
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        matrix = new Matrix();
        m = new float[9];
        currentZoom = 1f;
        minScale = 1f;
        // Zoom is allowed from 1 to 3 times the covering fit.
        maxScale = 3f;
        setImageMatrix(matrix);
        // The image matrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        state = TouchMode.NONE;
        // super is needed here, because this class's own setOnTouchListener only records an
        // outside listener.
        super.setOnTouchListener(new DragTouchListener(this));
    }

    // A listener set from outside runs after the view's own handling (DragTouchListener).
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    public static void setState(TouchImageView view, TouchMode mode) {
        view.state = mode;
    }

    /**
     * Derived from the fit size and the zoom, not read back from the matrix, so currentZoom must
     * stay in step with the matrix.
     */
    public static float getImageWidth(TouchImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Every resize refits the picture, so any zoom and pan are dropped.
        fitImageToView();
    }

    /**
     * Scales the picture to cover the view (the larger of the two ratios) and centres it; zoom is
     * back to 1.
     */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        // Without a picture or a measured size there is nothing to fit, and the matrix and fit
        // sizes stay as they were.
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The larger ratio makes the picture cover the view. For example, a 1000x500 picture in a
        // 500x500 view gets max(0.5, 1) = 1: it shows at 1000x500 with an x offset of (500 - 1000)
        // / 2 = -250.
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = drawableWidth * scale;
        matchViewHeight = drawableHeight * scale;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2f, (viewHeight - matchViewHeight) / 2f);
        currentZoom = 1f;
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by deltaScale around the focus point. The zoom stays within
     * minScale..maxScale, or within 3/4 of minScale..5/4 of maxScale while stretching (a pinch,
     * which springs back afterwards).
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale;
        float upperScale;
        if (stretchImageToSuper) {
            // With the default limits of 1 and 3, a pinch may go from 0.75 to 3.75.
            lowerScale = minScale * 0.75f;
            upperScale = maxScale * 1.25f;
        } else {
            lowerScale = minScale;
            upperScale = maxScale;
        }
        float origScale = currentZoom;
        currentZoom *= deltaScale;
        // deltaScale is recomputed so the matrix lands exactly on the limit. For example, zoom 2.8
        // * 1.5 = 4.2 without stretching becomes 3, with deltaScale = 3 / 2.8 ≈ 1.07.
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    /**
     * Moves the picture back so that no empty gap shows at an edge where the picture is larger
     * than the view; where it is smaller it stays inside the view.
     */
    public void fixTranslation() {
        matrix.getValues(m);
        float transX = m[Matrix.MTRANS_X];
        float transY = m[Matrix.MTRANS_Y];
        float fixTransX = getFixTrans(transX, viewWidth, getImageWidth(this));
        float fixTransY = getFixTrans(transY, viewHeight, getImageHeight(this));
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * fixTranslation, then centres the picture along an axis where it is smaller than the view.
     */
    public void fixScaleTranslation() {
        fixTranslation();
        // The values are read again because fixTranslation may have moved the matrix.
        matrix.getValues(m);
        if (getImageWidth(this) < viewWidth) {
            // On an axis where the picture is smaller than the view, centring replaces whatever
            // fixTranslation left.
            m[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2;
        }
        if (getImageHeight(this) < viewHeight) {
            m[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2;
        }
        matrix.setValues(m);
    }

    /**
     * Allowed offsets: a smaller picture may sit anywhere from 0 to viewSize - contentSize, and a
     * larger one from viewSize - contentSize to 0. Returns the shift back into that range, or 0.
     * For example, view 500, content 1000 and trans 100 give -100.
     */
    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * Maps a point of the view to the picture's own pixels; clipToBitmap keeps it inside the
     * picture.
     */
    public PointF touchToBitmapPoint(float x, float y, boolean clipToBitmap) {
        matrix.getValues(m);
        // A drawable must be set.
        float origW = getDrawable().getIntrinsicWidth();
        float origH = getDrawable().getIntrinsicHeight();
        // The inverse of bitmapToTouchPoint: subtract the offset, then scale by the picture's
        // pixels per on-screen pixel.
        float finalX = ((x - m[Matrix.MTRANS_X]) * origW) / getImageWidth(this);
        float finalY = ((y - m[Matrix.MTRANS_Y]) * origH) / getImageHeight(this);
        if (clipToBitmap) {
            // Clamped to 0..width and 0..height, far edge included.
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /**
     * Maps a point of the picture's own pixels to the view.
     */
    public static PointF bitmapToTouchPoint(TouchImageView view, float bx, float by) {
        view.matrix.getValues(view.m);
        float origW = view.getDrawable().getIntrinsicWidth();
        float origH = view.getDrawable().getIntrinsicHeight();
        // For example, an offset of -250 with 1000 px on screen for a 2000 px picture maps bx 1000
        // to x 250.
        float finalX = view.m[Matrix.MTRANS_X] + getImageWidth(view) * (bx / origW);
        float finalY = view.m[Matrix.MTRANS_Y] + getImageHeight(view) * (by / origH);
        return new PointF(finalX, finalY);
    }
}
