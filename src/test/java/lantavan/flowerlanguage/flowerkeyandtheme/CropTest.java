/*
 * Tests the background crop screen and the zoomable image view inside it, under Robolectric with
 * native graphics so bitmap pixels are real. Setup gives the screen a two-coloured picture through
 * the static CropBgActivity.bitmapToCrop and the canvas size through the "wd" and "ht" extras. The
 * confirm test reads the cropped result back from that same static field. Gesture tests build
 * multi-pointer MotionEvents with send and feed them to the view. They then step the main looper
 * until the view's state is back to TouchMode.NONE, and check its matrix against the view bounds.
 */
package lantavan.flowerlanguage.flowerkeyandtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.gesture.TouchMode;
import app.ui.ConfirmActionListener;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

/**
 * The crop screen and the rules of its touch view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
    private CropBgActivity activity;
    /**
     * Set fresh for each test; view is the screen's own TouchImageView, read only after the main
     * looper has been idled once.
     */
    private TouchImageView view;

    /** A 400x200 picture, red on the left half and blue on the right; the canvas is 300x400. */
    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 200, 200, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 400, 200, paint);
        // The screen takes its picture from this static field, not from the intent. The confirm
        // test later reads the cropped result from the same field, so it must be set before the
        // activity is built.
        CropBgActivity.bitmapToCrop = picture;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropBgActivity.class).putExtra("wd", 300).putExtra("ht", 400);
        activity = Robolectric.buildActivity(CropBgActivity.class, intent).setup().get();
        // Runs whatever was posted to the main looper during setup before the view and its matrix
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        view = activity.touchImageView;
    }

    @Test
    public void confirmReturnsTheVisiblePartInTheCanvasProportions() {
        // The frame has the canvas' 3:4 proportions and the picture covers it.
        assertEquals(0.75f, view.getWidth() / (float) view.getHeight(), 0.01f);
        assertNoGap();

        // If the cover fit scales the 2:1 picture to the frame height h, the picture is 2h wide
        // and the frame 0.75h. Centred, the frame spans 0.625h to 1.375h of it and straddles the
        // red/blue boundary at h, which the two pixel checks below depend on.
        activity.findViewById(R.id.btnDoneCrop).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = CropBgActivity.bitmapToCrop;
        // The result has the view's pixel size, not the picture's 400x200.
        assertEquals(view.getWidth(), cropped.getWidth());
        assertEquals(view.getHeight(), cropped.getHeight());
        // The middle of the picture was in view: red on the left edge, blue on the right.
        assertEquals(Color.RED, cropped.getPixel(2, cropped.getHeight() / 2));
        // Pixels are sampled a couple of pixels in from each side edge, at mid-height.
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() - 3, cropped.getHeight() / 2));
    }

    @Test
    public void backAsksAndYesReturnsCanceled() {
        // Back does not leave at once; it shows a confirm dialog first.
        activity.findViewById(R.id.btnBackCrop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The yes button is found by the type of its click listener, not by an id.
        View yes = findConfirm(dialog.getWindow().getDecorView());
        assertNotNull(yes);

        yes.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * Depth-first search of the dialog's view tree for the first view whose click listener is a
     * ConfirmActionListener; returns null if no view in the tree has one.
     */
    private static View findConfirm(View v) {
        if (shadowOf(v).getOnClickListener() instanceof ConfirmActionListener) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findConfirm(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pinchStaysWithinTheZoomLimits() throws Exception {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        // Spread two fingers far apart: the zoom overshoots, then springs back to the maximum.
        float overshoot = pinch(cx, cy, 20, 420);
        // With halfStart 20 and halfEnd 420 the finger gap grows from 40 to 840 px, twenty-one
        // times. The live zoom passes maxScale during the moves and only settles at it after the
        // release.
        assertTrue(overshoot > view.maxScale);
        finishAnimations();
        assertEquals(view.maxScale, view.currentZoom, 0.0001f);
        assertNoGap();

        // Pinch far in: the zoom springs back to the minimum.
        pinch(cx, cy, 420, 10);
        // Here the gap shrinks from 840 px to 20 px, pushing the zoom below minScale before it
        // settles exactly on it.
        finishAnimations();
        assertEquals(view.minScale, view.currentZoom, 0.0001f);
        assertNoGap();
    }

    @Test
    public void panNeverLeavesAGapAtTheEdge() throws Exception {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        // Dragging 1000 px right pins the picture's left edge to the view's left edge, so the x
        // translation ends at 0. The 300 px of vertical drag must be held back without a gap too.
        drag(cx, cy, 1000, 300);
        finishAnimations();
        assertNoGap();
        assertEquals(0f, values()[Matrix.MTRANS_X], 0.5f);

        // Dragging 2000 px left pins the right edge instead, so the translation is the view width
        // minus the scaled picture width, a negative number.
        drag(cx, cy, -2000, -300);
        finishAnimations();
        assertNoGap();
        assertEquals(view.getWidth() - TouchImageView.getImageWidth(view), values()[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void doubleTapTogglesBetweenTheTwoZooms() throws Exception {
        // The zero tolerance means each double tap must land exactly on a limit, not merely near
        // it.
        assertEquals(view.minScale, view.currentZoom, 0f);
        doubleTap(view.getWidth() / 3f, view.getHeight() / 2f);
        finishAnimations();
        assertEquals(view.maxScale, view.currentZoom, 0f);
        assertNoGap();

        doubleTap(view.getWidth() / 2f, view.getHeight() / 3f);
        finishAnimations();
        assertEquals(view.minScale, view.currentZoom, 0f);
        assertNoGap();
    }

    /**
     * Copies the view's current image matrix into a fresh 9-float array, read through the
     * Matrix.MTRANS_X and MTRANS_Y indexes.
     */
    private float[] values() {
        float[] m = new float[9];
        view.matrix.getValues(m);
        return m;
    }

    /** The picture reaches every edge of the view (the fit covers the frame). */
    private void assertNoGap() {
        float[] m = values();
        // Half a pixel of slack either way on each of the four edges.
        assertTrue(m[Matrix.MTRANS_X] <= 0.5f);
        assertTrue(m[Matrix.MTRANS_Y] <= 0.5f);
        assertTrue(m[Matrix.MTRANS_X] + TouchImageView.getImageWidth(view) >= view.getWidth() - 0.5f);
        assertTrue(m[Matrix.MTRANS_Y] + TouchImageView.getImageHeight(view) >= view.getHeight() - 0.5f);
    }

    /** Runs frames until the zoom animation and any fling are over. */
    private void finishAnimations() throws Exception {
        // 100 steps of 20 ms looper time, each with a 10 ms real sleep, give 2 s of looper time
        // and about 1 s of wall time. The state check then fails if a gesture is still running.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(TouchMode.NONE, view.state);
    }

    /**
     * Event clock shared by the gesture helpers: each gesture resets it to the current uptime and
     * send adds 10 ms per event, so event times strictly increase within a gesture.
     */
    private long time;

    /**
     * Builds one finger per x,y pair in xy, with pointer ids 0, 1, ... in order, then dispatches
     * the event through the view and recycles it.
     */
    private void send(long downTime, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 10;
        MotionEvent event = MotionEvent.obtain(downTime, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Two fingers from halfStart to halfEnd either side of the centre; returns the largest zoom met. */
    private float pinch(float cx, float cy, float halfStart, float halfEnd) {
        time = SystemClock.uptimeMillis();
        long down = time;
        // Pointer index 1 packed into the action marks the second finger as the one going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(down, MotionEvent.ACTION_DOWN, cx - halfStart, cy);
        send(down, MotionEvent.ACTION_POINTER_DOWN | second, cx - halfStart, cy, cx + halfStart, cy);
        float largest = view.currentZoom;
        float half = halfStart;
        // Twenty equal steps. For 20 to 420 the half gap is 20+20i, so 40, 60, ... up to 420 px.
        for (int i = 1; i <= 20; i++) {
            half = halfStart + (halfEnd - halfStart) * i / 20f;
            send(down, MotionEvent.ACTION_MOVE, cx - half, cy, cx + half, cy);
            // Sampled after each move, while the zoom may still be outside the limits.
            largest = Math.max(largest, view.currentZoom);
        }
        // The second finger lifts first, then the first finger, both at their last positions.
        send(down, MotionEvent.ACTION_POINTER_UP | second, cx - half, cy, cx + half, cy);
        send(down, MotionEvent.ACTION_UP, cx - half, cy);
        return largest;
    }

    private void drag(float x, float y, float dx, float dy) {
        time = SystemClock.uptimeMillis();
        long down = time;
        send(down, MotionEvent.ACTION_DOWN, x, y);
        // Twenty equal moves of dx/20 and dy/20; for dx 1000 each step is 50 px.
        for (int i = 1; i <= 20; i++) {
            send(down, MotionEvent.ACTION_MOVE, x + dx * i / 20f, y + dy * i / 20f);
        }
        send(down, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Event times work out as down t+10, up t+60, second down t+160 (also its own down time) and
     * up t+210. Each tap lasts 50 ms and the gap between taps is 100 ms, well inside the
     * platform's double-tap window.
     */
    private void doubleTap(float x, float y) {
        time = SystemClock.uptimeMillis();
        long down = time;
        send(down, MotionEvent.ACTION_DOWN, x, y);
        time += 40;
        send(down, MotionEvent.ACTION_UP, x, y);
        time += 90;
        long secondDown = time + 10;
        send(secondDown, MotionEvent.ACTION_DOWN, x, y);
        time += 40;
        send(secondDown, MotionEvent.ACTION_UP, x, y);
    }
}
