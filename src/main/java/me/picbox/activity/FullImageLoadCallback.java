/*
 * Receives the full-size wallpaper bitmap from Picasso for the full-image screen. On success it
 * shows the bitmap, hides the progress layout and plays the fade-in animation, whose listener
 * later reveals the set button. On failure it retries once with a fresh download that skips the
 * memory cache, using the activity's loading flag to tell a first failure from a second.
 */
package me.picbox.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.custom.CustomTransformation;

class FullImageLoadCallback implements Target
{
	final FullImageActivity activity;

	FullImageLoadCallback(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
	{
		if (!activity.isFinishing())
		{
			// Pinning min and max zoom to 1 keeps the view at its base scale while the image first
			// appears.
			this.activity.fullImageView.setMinZoom(1.0f);
			this.activity.fullImageView.setMaxZoom(1.0f);
			this.activity.fullImageView.setImageBitmap(bitmap);
			this.activity.zoomInWallpaper(false);
			this.activity.progressLayout.setVisibility(View.GONE);
			Animation anim = AnimationUtils.loadAnimation(this.activity,
					R.anim.fullview_image_in);
			anim.setAnimationListener(new FullImageZoomInListener(this));
			this.activity.fullImageView.startAnimation(anim);
		}
	}

	@Override
	public void onBitmapFailed(Drawable errorDrawable)
	{
		System.gc();
		try
		{
			// A second failure gives up; the first one retries without the cache
			if (this.activity.loading)
			{
				this.activity.progressLayout
						.setVisibility(View.GONE);
				this.activity.finish();
			}
			else
			{
				int height = BaseApplication.getInstance()
						.getWallpaperDesiredMinimumHeight();
				// The download image is preferred; the plain image URL is the fallback when it is
				// null.
				String imageUrl = (this.activity.wallpaper.downloadImg == null) ? this.activity.wallpaper.image
						: this.activity.wallpaper.downloadImg;
				// The retry tags the request with its URL and resizes to 9999 by the desired
				// wallpaper height.
				BaseApplication.getInstance().getDownloader().setProgressCallback(imageUrl, activity.loadTarget);
				// RGB_565 uses two bytes per pixel instead of four; centerInside with a width of
				// 9999 lets the desired height bound the scale.
				BaseApplication
						.getInstance()
						.getPicasso()
						.load(imageUrl)
						.tag(imageUrl)
						.memoryPolicy(MemoryPolicy.NO_CACHE,
								MemoryPolicy.NO_STORE).priority(Picasso.Priority.HIGH)
						.transform(new CustomTransformation(this.activity.transformJson))
						.config(Bitmap.Config.RGB_565).resize(9999, height).centerInside()
						.into(this.activity.picassoCallback);
			}
		}
		catch (Exception ignore)
		{
		}
		finally
		{
			// Set in finally, so even a retry that throws counts as the first failure, and the
			// next failure finishes the activity.
			this.activity.loading = true;
		}
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable)
	{
		// Shown when Picasso starts loading; a successful load hides it again.
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}
}
