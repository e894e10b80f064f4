package app.animation;

import android.graphics.Matrix;
import android.widget.OverScroller;

import app.gesture.TouchMode;

import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.TouchImageView;

/**
 * Glides the picture of a TouchImageView after a fling. An OverScroller gives the position each
 * frame; the run re-posts itself until the scroller stops or cancel() is called.
 */
public final class FlingRunnable implements Runnable {
    public final TouchImageView view;
    public OverScroller scroller;
    public int currX;
    public int currY;

    /**
     * The start is the picture's current translation. Creating the runnable sets the view to FLING
     * at once, before any frame runs.
     */
    public FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        TouchImageView.setState(view, TouchMode.FLING);
        scroller = new OverScroller(view.getContext());
        view.matrix.getValues(view.m);
        int startX = (int) view.m[Matrix.MTRANS_X];
        int startY = (int) view.m[Matrix.MTRANS_Y];
        int minX;
        int maxX;
        int minY;
        int maxY;
        // The picture may glide only along an axis where it is larger than the view, and only as
        // far as its edge.
        if (TouchImageView.getImageWidth(view) > view.viewWidth) {
            // Example: a picture 1500 pixels wide in a 1000-pixel view may glide from -500 to 0.
            minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
            maxX = 0;
        } else {
            // A picture no larger than the view keeps its position on that axis.
            minX = maxX = startX;
        }
        if (TouchImageView.getImageHeight(view) > view.viewHeight) {
            minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        // currX and currY hold the last applied position, so run() moves the matrix only by each
        // frame's step.
        currX = startX;
        currY = startY;
    }

    /**
     * Stops the glide and sets NONE. A second call sets NONE and finishes the scroller again.
     */
    public final void cancel() {
        if (scroller != null) {
            TouchImageView.setState(view, TouchMode.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public final void run() {
        // After cancel() or the end of the glide, the run stops and does not post itself again.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // The scroller gives absolute positions. Only the change since the last frame goes
            // into the matrix.
            int transX = newX - currX;
            int transY = newY - currY;
            currX = newX;
            currY = newY;
            view.matrix.postTranslate(transX, transY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            // Posting again for the next frame keeps the glide going.
            view.postOnAnimation(this);
        }
    }
}
