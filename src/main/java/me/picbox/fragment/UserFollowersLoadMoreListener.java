/*
 * Passes load-more requests from the EndlessScrollListener base to the UserFollowersFragment
 * adapter, so the list can grow by further pages.
 */
package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class UserFollowersLoadMoreListener extends EndlessScrollListener {
    final UserFollowersFragment fragment;

    UserFollowersLoadMoreListener(UserFollowersFragment fragment, LinearLayoutManager layoutManager) {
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
