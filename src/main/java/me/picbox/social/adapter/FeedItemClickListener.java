/*
 * Passes clicks on a feed item to the adapter's itemListener, and does nothing when no listener is
 * set.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedItemClickListener implements View.OnClickListener{
    final FeedlistAdapter adapter;
    FeedItemClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemListener != null) {
            adapter.itemListener.onViewClick(v);
        }
    }
}
