package me.picbox.view;

/**
 * Notified after the image matrix of a TouchImageView has changed.
 */
public interface OnMatrixChangedListener {
    /**
     * Called from touch, scale, zoom and fling handlers, possibly once per animation frame.
     */
    public void onMatrixChanged();
}
