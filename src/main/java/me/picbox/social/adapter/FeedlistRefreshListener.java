/*
 * Click handler that asks the feed adapter to retry loading through onRetry, in the same way as
 * FeedlistRetryListener.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedlistRefreshListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedlistRefreshListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
