/*
 * On click, calls the activity's isNotLockedView and then opens the current wallpaper with its
 * transform JSON through WallpaperOpener, passing true as the last argument.
 */
package me.picbox.activity;

import android.view.View;

import me.picbox.utils.WallpaperOpener;

class FullImageShareClickListener implements View.OnClickListener
{
	final FullImageActivity activity;

	FullImageShareClickListener(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.isNotLockedView();
		WallpaperOpener.openWallpaper(this.activity,
				this.activity.wallpaper, this.activity.transformJson,
				true);
	}
}
