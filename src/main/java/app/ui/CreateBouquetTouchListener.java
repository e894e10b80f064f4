package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

/**
 * Press-and-hold listener: the repeat task runs from touch down until touch up or cancel.
 */
public final class CreateBouquetTouchListener implements View.OnTouchListener {
    private final CreateBouquetActivity activity;
    private final Handler handler;
    private final Runnable repeatRunnable;

    public CreateBouquetTouchListener(CreateBouquetActivity activity, Handler handler, LaunchRunnable repeatRunnable) {
        this.activity = activity;
        this.handler = handler;
        this.repeatRunnable = repeatRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Down posts the repeat task and up or cancel removes it. A cancel stops the repeat
        // without resetting the selection or empty state, while down and up both trigger the
        // refresh below.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handler.post(repeatRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(repeatRunnable);
                break;
            default:
                // Moves and other events are consumed with no action, so the repeat keeps running
                // during a drag.
                return true;
        }
        activity.resetSelection();
        activity.updateEmptyState();
        return true;
    }
}
