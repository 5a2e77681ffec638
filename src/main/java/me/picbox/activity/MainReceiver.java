/*
 * Refreshes the main activity's message count whenever a broadcast it is registered for arrives,
 * ignoring the intent's contents.
 */
package me.picbox.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	MainReceiver(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.activity.refreshMsgNumber();
	}
}
