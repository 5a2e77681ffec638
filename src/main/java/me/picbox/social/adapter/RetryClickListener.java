package me.picbox.social.adapter;

import android.view.View;

/**
 * Click handler that restarts loading in a FeedCommentListAdapter by calling its onRetry.
 */
class RetryClickListener implements View.OnClickListener{
    final FeedCommentListAdapter adapter;

    RetryClickListener(FeedCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
