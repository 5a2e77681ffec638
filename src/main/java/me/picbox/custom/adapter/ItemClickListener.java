/*
 * Runs a tool row's action: at click time it fetches the ToolItem at the captured position and
 * calls that item's own listener with the row's root view.
 */
package me.picbox.custom.adapter;

import android.view.View;

import me.picbox.custom.text.ToolItem;

class ItemClickListener implements View.OnClickListener {

    final TextItemAdapter adapter;
    final int position;
    final ItemViewHolder holder;

    ItemClickListener(TextItemAdapter textItemAdapter, int i, ItemViewHolder itemViewHolder) {
        adapter = textItemAdapter;
        position = i;
        holder = itemViewHolder;
    }

    @Override
    public void onClick(View v) {
        ToolItem item = adapter.getItem(position);
        View.OnClickListener clickListener = item.clickListener;
        // Every ToolItem must carry a clickListener, or this throws NullPointerException.
        clickListener.onClick(holder.root);
    }
}
