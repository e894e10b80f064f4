package effect;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect for a row: the view shrinks a little while pressed and springs back when let go.
 * The touch is not consumed, so the view's click listener still runs.
 */
public final class TouchEffect implements View.OnTouchListener {
    public final View view;

    public TouchEffect(View view) {
        this.view = view;
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action hides the pointer index bits, so a second finger does not hide the
        // down action.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 5% smaller, over 100 ms.
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled touch, such as a scroll taking over, also restores the size, so the row
            // is never left shrunk.
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                break;
        }
        return false;
    }
}
