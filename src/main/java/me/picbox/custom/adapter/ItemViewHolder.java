/*
 * Holds a tool row's views from the text_item layout: the icon and label looked up by id, and
 * root, the whole row passed to an item's listener.
 */
package me.picbox.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.picbox.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    final TextItemAdapter adapter;
    ImageView icon;
    TextView label;
    View root;

    public ItemViewHolder(TextItemAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        icon  = (ImageView) v.findViewById(R.id.icon_view);
        label = (TextView) v.findViewById(R.id.label);
        root  = v;
    }
}
