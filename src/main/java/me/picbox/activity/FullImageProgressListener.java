/*
 * Forwards each download progress percent to the activity's handler as a message with what 0, so
 * the tip is updated on the handler's thread.
 */
package me.picbox.activity;

import me.picbox.utils.ProgressCallback;

class FullImageProgressListener implements ProgressCallback
{
	final FullImageActivity activity;
	
	FullImageProgressListener(FullImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgress(int percent)
	{
		this.activity.handler.sendMessage(this.activity.handler
				.obtainMessage(0, percent));
	}
}
