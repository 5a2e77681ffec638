/*
 * Modes a TouchImageView can be in, set by its touch handlers.
 */
package me.picbox.view;

enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
