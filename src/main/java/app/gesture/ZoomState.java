/*
 * Fixed record of minimum, maximum and base zoom together with the ImageView scale type they apply
 * to, all set once in the constructor.
 */
package app.gesture;

import android.widget.ImageView;

public final class ZoomState {
    public final float minZoom;
    public final float maxZoom;
    public final float baseZoom;
    public final ImageView.ScaleType scaleType;

    public ZoomState(float minZoom, float maxZoom, float baseZoom, ImageView.ScaleType scaleType) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.baseZoom = baseZoom;
        this.scaleType = scaleType;
    }
}
