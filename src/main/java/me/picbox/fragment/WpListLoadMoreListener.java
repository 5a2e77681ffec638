package me.picbox.fragment;

import android.support.v7.widget.GridLayoutManager;

import me.picbox.endless.EndlessScrollListener;

/**
 * Asks the adapter for the next page when the list nears its end.
 */
class WpListLoadMoreListener extends EndlessScrollListener {
    final WpListFragment fragment;

    WpListLoadMoreListener(WpListFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.adapter != null) {
            fragment.adapter.onLoadMore();
        }
    }
}
