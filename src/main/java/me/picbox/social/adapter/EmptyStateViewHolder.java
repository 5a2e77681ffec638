/*
 * Holds the shared empty-state view that the adapter shows as its only item in empty mode, with a
 * reference back to that adapter.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterListAdapter adapter;

    EmptyStateViewHolder(HeaderFooterListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
