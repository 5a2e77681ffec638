/*
 * Click handler that forwards to the comment adapter's onRetry. It keeps no state beyond the
 * adapter reference.
 */
package me.picbox.social.adapter;

import android.view.View;

class CommentNetworkRetryListener implements View.OnClickListener {
        final WpCommentListAdapter adapter;
        CommentNetworkRetryListener(WpCommentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onRetry();
        }
    }
