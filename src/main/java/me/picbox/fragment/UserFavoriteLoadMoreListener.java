/*
 * Passes load-more requests from the EndlessScrollListener base, here driven by a grid layout, to
 * the UserFavoriteFragment adapter.
 */
package me.picbox.fragment;

import android.support.v7.widget.GridLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class UserFavoriteLoadMoreListener extends EndlessScrollListener {
    final UserFavoriteFragment fragment;

    UserFavoriteLoadMoreListener(UserFavoriteFragment fragment, GridLayoutManager layoutManager) {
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
