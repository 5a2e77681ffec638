/*
 * Handles the exit animation in reverse of the zoom-in listener: the set button hides as the
 * animation starts, and when it ends the wallpaper is zoomed via zoomInWallpaper(true) and the
 * image view is hidden.
 */
package me.picbox.activity;

import android.view.View;
import android.view.animation.Animation;

class FullImageZoomOutListener implements Animation.AnimationListener
{
	final FullImageActivity activity;

	FullImageZoomOutListener(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		this.activity.fullviewSetButton.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		this.activity.zoomInWallpaper(true);
		this.activity.fullImageView.setVisibility(View.GONE);
	}
}
