/*
 * Holds one album row's thumbnail and title views so PickerAdapter can reuse them without repeated
 * lookups.
 */
package me.picbox.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PickerViewHolder{
    final PickerAdapter adapter;
    ImageView thumbnail;
    TextView title;

    PickerViewHolder(PickerAdapter adapter) {
        this.adapter = adapter;
    }
}
