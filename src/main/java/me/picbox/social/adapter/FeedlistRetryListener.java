/*
 * Click handler whose only action is calling the feed adapter's onRetry, so the adapter decides
 * what is reloaded.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedlistRetryListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedlistRetryListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
