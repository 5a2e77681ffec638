/*
 * Sends the comment by calling FeedCommentFragment.sendComment whenever the view is clicked; the
 * clicked view itself is ignored.
 */
package me.picbox.fragment;

import android.view.View;

class CommentSendClickListener implements View.OnClickListener {
    final FeedCommentFragment feedCommentFragment;

    CommentSendClickListener(FeedCommentFragment feedCommentFragment) {
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public void onClick(View v) {
        feedCommentFragment.sendComment();
    }
}
