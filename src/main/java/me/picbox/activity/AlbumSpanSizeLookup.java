/*
 * Sizes grid cells for the album wallpaper list: data positions take one span, while every other
 * position fills a whole row.
 */
package me.picbox.activity;

import android.support.v7.widget.GridLayoutManager;

import me.picbox.social.adapter.WallpaperListAdapter;

class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	final WpAlbumInfoActivity activity;
	final WallpaperListAdapter adapter;
	final GridLayoutManager layoutManager;

	AlbumSpanSizeLookup(WpAlbumInfoActivity activity,
			WallpaperListAdapter adapter, GridLayoutManager layoutManager)
	{
		this.activity = activity;
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}

	@Override
	public int getSpanSize(int position)
	{
		// For example, with a span count of 3, a non-data position returns 3 and occupies the full
		// row.
		return (this.adapter.isDataPosition(position)) ? 1 : this.layoutManager.getSpanCount();
	}
}
