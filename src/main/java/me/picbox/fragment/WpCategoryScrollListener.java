/*
 * Scroll listener that pauses Picasso requests tagged with the adapter's toString() while the
 * category list is dragged or settling, and resumes them once it is idle.
 */
package me.picbox.fragment;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * Pauses the list's Picasso requests while it moves and resumes them when it stops.
 */
class WpCategoryScrollListener extends RecyclerView.OnScrollListener {
    final WpCategoryFragment fragment;

    WpCategoryScrollListener(WpCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Before the adapter exists there is no tag to pause or resume.
        if (fragment.adapter == null) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only requests tagged with this same string are affected, so the adapter's loads must
            // use it as their tag.
            Picasso.with(fragment.getContext()).resumeTag(fragment.adapter.toString());
        } else {
            Picasso.with(fragment.getContext()).pauseTag(fragment.adapter.toString());
        }
    }
}
