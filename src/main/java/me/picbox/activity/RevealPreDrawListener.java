/*
 * Starts the reveal animation with the given colors just before the reveal background's first
 * draw, when its size is known.
 */
package me.picbox.activity;

import android.view.ViewTreeObserver;

class RevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	final FragmentContainerActivity activity;
	final int[] colors;

	RevealPreDrawListener(FragmentContainerActivity activity, int[] colors)
	{
		this.activity = activity;
		this.colors = colors;
	}

	@Override
	public boolean onPreDraw()
	{
		// Removed first, so the reveal starts only once rather than on every later draw.
		this.activity.revealBackground.getViewTreeObserver()
				.removeOnPreDrawListener(this);
		this.activity.revealBackground.startReveal(
				this.colors);
		return true;
	}
}
