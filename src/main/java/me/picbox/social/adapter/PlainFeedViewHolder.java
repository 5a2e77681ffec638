/*
 * Holder that wraps an item view with no bound child views and keeps only a reference to its feed
 * adapter.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PlainFeedViewHolder extends RecyclerView.ViewHolder {
    final FeedlistAdapter adapter;

    PlainFeedViewHolder(FeedlistAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
