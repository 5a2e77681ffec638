/*
 * Binds the three views of a live wallpaper row (preview image, title, rating bar) onto a
 * LiveWallpaperViewHolder by resource id, and clears those fields again on unbind.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class LiveWallpaperViewHolder$$ViewBinder<T extends LiveWallpaperViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails if the id is absent from the inflated layout, and the quoted
		// field name is used in that error.
		target.lwpPreviewImg = finder.castView((View) finder.findRequiredView(source, R.id.lwp_preview_img, "field 'lwpPreviewImg'"), R.id.lwp_preview_img,
				"field 'lwpPreviewImg'");
		target.lwpTitle = finder.castView((View) finder.findRequiredView(source, R.id.lwp_title, "field 'lwpTitle'"), R.id.lwp_title, "field 'lwpTitle'");
		target.lwpScore = finder.castView((View) finder.findRequiredView(source, R.id.lwp_score, "field 'lwpScore'"), R.id.lwp_score,
				"field 'lwpScore'");

	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the row's views.
		target.lwpPreviewImg = null;
		target.lwpTitle = null;
		target.lwpScore = null;
	}
}
