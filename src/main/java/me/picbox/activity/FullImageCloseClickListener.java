/*
 * Closes the full-image screen by finishing its activity when the bound view is clicked.
 */
package me.picbox.activity;

import android.view.View;

class FullImageCloseClickListener implements View.OnClickListener
{
	final FullImageActivity activity;

	FullImageCloseClickListener(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
