/*
 * Forwards endless-scroll load-more events from the comment list to the FeedCommentFragment
 * adapter.
 */
package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class CommentEndlessScrollListener extends EndlessScrollListener {
    final FeedCommentFragment feedCommentFragment;

    CommentEndlessScrollListener(FeedCommentFragment feedCommentFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public void onLoadMore() {
        // Skips the request while the fragment has no adapter, for example before one is assigned.
        if (feedCommentFragment.adapter != null) {
            feedCommentFragment.adapter.onLoadMore();
        }
    }
}
