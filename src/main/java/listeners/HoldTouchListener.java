package listeners;

import android.view.MotionEvent;
import android.view.View;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

/**
 * Index-switch class holding one object: index 2 is the editor's touch on the canvas, the keyboard
 * area and the tag, which clears the selection; index 27 is a sticker's host and only keeps the
 * editor.
 */
public final class HoldTouchListener implements View.OnTouchListener {
    public final int index;
    public final Object editor;

    public HoldTouchListener(int index, Object editor) {
        this.index = index;
        this.editor = editor;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 27 and any other index fall to default: nothing happens and the touch is not
        // consumed.
        switch (this.index) {
            case 2:
                CreateBouquetActivity activity = (CreateBouquetActivity) this.editor;
                activity.resetSelection();
                // The letter adapter may not exist yet. Clearing its highlight is skipped then.
                if (activity.letterAdapter != null) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                // false lets the touch go on to the views underneath
                return false;
            default:
                return false;
        }
    }
}
