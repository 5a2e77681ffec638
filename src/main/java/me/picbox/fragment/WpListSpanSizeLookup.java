/*
 * Span lookup for the wallpaper grid: positions the adapter reports as data take one span, and
 * every other position takes the full span count.
 */
package me.picbox.fragment;

import android.support.v7.widget.GridLayoutManager;

import me.picbox.social.adapter.WallpaperListAdapter;

/**
 * Wallpaper cells take one column; header, footer and state rows span the grid.
 */
class WpListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final WpListFragment fragment;
    final WallpaperListAdapter adapter;
    final GridLayoutManager layoutManager;

    WpListSpanSizeLookup(WpListFragment fragment, WallpaperListAdapter adapter, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, a non-data row gets 3 and fills its own row, while each
        // wallpaper cell gets 1, so three cells share a row.
        return adapter.isDataPosition(position) ? 1 : layoutManager.getSpanCount();
    }
}
