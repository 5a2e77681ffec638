/*
 * Touch modes; GraffitiImageView enters DRAG when a touch misses every text.
 */
package me.picbox.custom.text;

enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    MOVE_CROP_VIEW
}
