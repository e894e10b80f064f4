/*
 * Interaction states that decide which TouchImageView gesture path handles touches.
 */
package app.gesture;

public enum TouchMode {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
