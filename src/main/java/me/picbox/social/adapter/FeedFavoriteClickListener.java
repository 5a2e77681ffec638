/*
 * Sends a tap on a feed's favorite button to the adapter's raise toggle, for the view holder this
 * listener was created with.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedFavoriteClickListener implements View.OnClickListener {

    final FeedlistAdapter adapter;
    final FeedlistAdapter$FeedListViewHolder holder;

    FeedFavoriteClickListener(FeedlistAdapter adapter, FeedlistAdapter$FeedListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleRaise(holder, true);
    }
}
