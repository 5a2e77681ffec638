/*
 * Turns the progress messages posted by the download listener into the percentage tip on the
 * full-image screen. A positive percent such as 42 shows text built from "42%", while zero or less
 * hides the tip.
 */
package me.picbox.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import me.picbox.R;

class FullImageProgressHandler extends Handler
{
	final FullImageActivity activity;
	
	FullImageProgressHandler(FullImageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			if (!activity.isFinishing())
			{
				int percent = (Integer) msg.obj;
				if (percent > 0)
				{
					activity.progressTip.setVisibility(View.VISIBLE);
					activity.progressTip.setText(activity.getString(
							R.string.loading_progress_format, percent + "%"));
				}
				else
				{
					activity.progressTip.setVisibility(View.GONE);
				}
			}
		}
		catch (Exception ignore)
		{}
	}
}
