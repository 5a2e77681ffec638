/*
 * Passes load-more requests from the EndlessScrollListener base to the UserFollowingFragment
 * adapter, so the list can grow by further pages.
 */
package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class UserFollowingLoadMoreListener extends EndlessScrollListener {
    final UserFollowingFragment fragment;

    UserFollowingLoadMoreListener(UserFollowingFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // With no adapter yet the request is simply dropped.
        if (fragment.adapter != null) {
            fragment.adapter.onLoadMore();
        }
    }
}
