package me.picbox.activity;

import com.squareup.a.bm;

class FullImageProgressListener implements bm
{
	final FullImageActivity activity;
	
	FullImageProgressListener(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(int percent)
	{
		// Progress goes through the handler so views are changed on its thread.
		this.activity.handler.sendMessage(this.activity.handler
				.obtainMessage(0, percent));
	}
}
