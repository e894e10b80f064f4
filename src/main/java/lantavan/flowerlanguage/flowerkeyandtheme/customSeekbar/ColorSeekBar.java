package lantavan.flowerlanguage.flowerkeyandtheme.customSeekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour slider: a horizontal bar running from black through the hues to white, with a round
 * thumb. Touching or dragging picks the colour under the finger and reports it to the listener;
 * setColor moves the thumb to the closest colour of the bar.
 */
public class ColorSeekBar extends View {

    /**
     * Receives every colour the user picks.
     */
    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    /**
     * The bar's colours, evenly spaced from the left end to the right end.
     */
    public static final int[] COLORS = {
            0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF
    };

    public OnColorChangeListener listener;
    // Thumb position along the bar, 0 at the left end and 1 at the right end.
    public float position = 0f;
    /**
     * Starts at the left end's colour, matching position 0.
     */
    public int color = COLORS[0];
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();
    public final float thumbRadius;
    public final float barHeight;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, turned into pixels; for example, at density 2 the thumb radius is 20 px
        // and the bar is 16 px high.
        thumbRadius = 10 * density;
        barHeight = 8 * density;
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(2 * density);
        edgePaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given colour on the thumb and moves the thumb where the bar's colour is closest to
     * it. The listener is not called.
     */
    public void setColor(int color) {
        this.color = color;
        float best = 0f;
        int bestDistance = Integer.MAX_VALUE;
        // Samples the bar at 701 evenly spaced points, in steps of 1/700. Only a strictly smaller
        // distance replaces the best, so a tie keeps the leftmost point. The squared RGB distance
        // is at most 3 * 255² = 195075, which fits in an int.
        for (int i = 0; i <= 700; i++) {
            float p = i / 700f;
            int c = colorAt(p);
            int dr = Color.red(c) - Color.red(color);
            int dg = Color.green(c) - Color.green(color);
            int db = Color.blue(c) - Color.blue(color);
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        position = best;
        invalidate();
    }

    /**
     * The bar's colour at p (0..1), blended between its two neighbouring stops.
     */
    public static int colorAt(float p) {
        // p is clamped to 0..1 and spread over the 7 segments between the 8 stops. For example, p
        // = 0.5 gives scaled 3.5, index 3 and t 0.5, halfway between 0xFF00FF00 and 0xFF00FFFF.
        float scaled = Math.max(0f, Math.min(1f, p)) * (COLORS.length - 1);
        // At p = 1, scaled is 7. Capping index at 6 keeps index + 1 in range and makes t 1, which
        // gives the last stop.
        int index = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar is inset by the thumb radius on both sides, so the thumb fits at either end. It
        // is centred vertically.
        barRect.set(thumbRadius, (h - barHeight) / 2f, w - thumbRadius, (h + barHeight) / 2f);
        // Rebuilt on every size change because the gradient is laid out in pixels. Null positions
        // spread the stops evenly, which matches colorAt.
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, COLORS, null,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(barRect, barHeight / 2f, barHeight / 2f, barPaint);
        float cx = barRect.left + position * barRect.width();
        float cy = getHeight() / 2f;
        thumbPaint.setColor(color);
        // The fill is inset by the stroke width. The white ring then sits just inside, and the
        // grey ring, inset by half a stroke, reaches the outer edge of the thumb.
        canvas.drawCircle(cx, cy, thumbRadius - edgePaint.getStrokeWidth(), thumbPaint);
        // The same paint draws both rings, so its colour is set again before each.
        edgePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, thumbRadius - edgePaint.getStrokeWidth(), edgePaint);
        edgePaint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, thumbRadius - edgePaint.getStrokeWidth() / 2f, edgePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // UP is handled too, so the final finger position is reported. Other actions fall through
        // to the default handling.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // Keeps a surrounding list from taking over a sideways drag.
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            position = Math.max(0f, Math.min(1f, (event.getX() - barRect.left) / barRect.width()));
            color = colorAt(position);
            invalidate();
            if (listener != null) {
                // Called on every down, move and up, so a drag reports many colours in a row.
                listener.onColorChangeListener(color);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
