/*
 * Passes load-more requests from the EndlessScrollListener base to the StateContentFragment
 * adapter, so the feed can grow by further pages.
 */
package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class StateLoadMoreListener extends EndlessScrollListener {
    final StateContentFragment fragment;

    StateLoadMoreListener(StateContentFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // With no adapter yet the request is simply dropped; nothing is queued for later.
        if (fragment.adapter != null) {
            fragment.adapter.onLoadMore();
        }
    }
}
