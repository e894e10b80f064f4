package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * The tag text's touch listener: hands every event to the wrapped listener.
 */
public final class TouchRepeatWrapper implements View.OnTouchListener {
    public final View.OnTouchListener listener;

    public TouchRepeatWrapper(View.OnTouchListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The result is passed back unchanged, so the wrapped listener alone decides whether the
        // touch is consumed.
        return listener.onTouch(view, motionEvent);
    }
}
