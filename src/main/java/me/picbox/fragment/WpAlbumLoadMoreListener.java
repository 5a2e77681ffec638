package me.picbox.fragment;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

/**
 * Asks the adapter for the next page when the list nears its end.
 */
class WpAlbumLoadMoreListener extends EndlessScrollListener {
    final WpAlbumFragment fragment;

    WpAlbumLoadMoreListener(WpAlbumFragment fragment, LinearLayoutManager layoutManager) {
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
