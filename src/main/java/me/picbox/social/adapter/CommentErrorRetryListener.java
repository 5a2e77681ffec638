/*
 * Retry button handler for the comment list's load-error view. A click forwards to the adapter's
 * onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class CommentErrorRetryListener implements View.OnClickListener {
        final WpCommentListAdapter adapter;

        CommentErrorRetryListener(WpCommentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onRetry();
        }
    }
