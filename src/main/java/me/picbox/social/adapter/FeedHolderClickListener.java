/*
 * Forwards a click on a feed item to the owning adapter's toggleRaise, passing the holder captured
 * at construction and true.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedHolderClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;
    final FeedlistAdapter$FeedListViewHolder holder;

    FeedHolderClickListener(FeedlistAdapter adapter, FeedlistAdapter$FeedListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleRaise(holder, true);
    }
}
