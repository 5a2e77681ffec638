/*
 * Stops the FeedCommentFragment swipe-refresh spinner whenever the comment adapter reports a mode
 * change, whatever the new mode is.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.OnStateChangeListener;

class CommentRefreshListener implements OnStateChangeListener {
    final FeedCommentFragment feedCommentFragment;

    CommentRefreshListener(FeedCommentFragment feedCommentFragment) {
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public void onModeChanged(int mode) {
        feedCommentFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
