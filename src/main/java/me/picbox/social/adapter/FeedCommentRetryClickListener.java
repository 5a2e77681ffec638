/*
 * Every click on the bound view is passed to FeedCommentListAdapter.onRetry; the view itself is
 * not read.
 */
package me.picbox.social.adapter;

import android.view.View;

class FeedCommentRetryClickListener implements View.OnClickListener {

    final FeedCommentListAdapter adapter;

    FeedCommentRetryClickListener(FeedCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
