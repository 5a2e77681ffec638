/*
 * Holds a font row's views: label shows the name in its typeface, and root is the whole row, which
 * takes the click listener.
 */
package me.picbox.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.picbox.R;

public class FontViewHolder extends RecyclerView.ViewHolder {

    final FontAdapter adapter;
    TextView label;
    View root;

    public FontViewHolder(FontAdapter fontAdapter, View v) {
        super(v);
        adapter = fontAdapter;
        label = (TextView) v.findViewById(R.id.label);
        root = v;
    }
}
