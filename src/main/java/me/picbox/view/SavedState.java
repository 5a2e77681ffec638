/*
 * Holds a TouchImageView's zoom, translation and scale type as a plain value record, along with
 * the view it was taken from.
 */
package me.picbox.view;

import android.widget.ImageView;

class SavedState {

    final TouchImageView view;

    public float scale;

    public float translateX;

    public float translateY;

    public ImageView.ScaleType scaleType;

    public SavedState(TouchImageView view, float currentZoom, float transX, float transY, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scale = currentZoom;
        this.translateX = transX;
        this.translateY = transY;
        this.scaleType = scaleType;
    }
}
