/*
 * Drives the fade-in of a freshly loaded wallpaper: the image view becomes visible as the
 * animation starts, and the set button appears only once it ends. It reaches the activity through
 * the load callback that started it.
 */
package me.picbox.activity;

import android.view.View;
import android.view.animation.Animation;

class FullImageZoomInListener implements Animation.AnimationListener
{
	final FullImageLoadCallback outer;

	FullImageZoomInListener(FullImageLoadCallback outer)
	{
		this.outer = outer;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		this.outer.activity.fullImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		this.outer.activity.fullviewSetButton.setVisibility(View.VISIBLE);
	}
}
