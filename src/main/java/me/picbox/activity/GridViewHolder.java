/*
 * Holds one grid cell's thumbnail, overlay and checkbox views so GridAdapter can skip repeated
 * lookups.
 */
package me.picbox.activity;

import android.view.View;
import android.widget.ImageView;

class GridViewHolder {
    final GridAdapter adapter;
    ImageView image;
    View overlay;
    ImageView checkBox;

    GridViewHolder(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
