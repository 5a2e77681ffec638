/*
 * Minimal holder used when a header or footer row is given as a plain view, keeping a link to its
 * owning item.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ExtraItemViewHolder extends RecyclerView.ViewHolder {
    final ExtraItem item;

    ExtraItemViewHolder(ExtraItem item, View itemView) {
        super(itemView);
        this.item = item;
    }
}
