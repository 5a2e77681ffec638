/*
 * Passes load-more requests from the EndlessScrollListener base to the MsgCommentFragment adapter.
 */
package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class MsgCommentLoadMoreListener extends EndlessScrollListener {
    final MsgCommentFragment fragment;

    MsgCommentLoadMoreListener(MsgCommentFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Paging only starts past ten items: with 8 the request is ignored, with 11 it is passed
        // on.
        if (fragment.adapter != null && fragment.adapter.getItemCount() > 10) {
            fragment.adapter.onLoadMore();
        }
    }
}
