/*
 * Runs launcher startup off the main thread: it loads the cached config JSON into the app
 * configuration, pads the time since startTime out to two seconds, and then opens the main
 * activity with a fade. The config string returned by the background step is the one the
 * post-execute step receives.
 */
package me.picbox.activity;

import android.content.Intent;
import android.os.AsyncTask;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.utils.CacheUtils;

class LauncherTask extends AsyncTask
{
	final LauncherActivity activity;
	final long startTime;

	LauncherTask(LauncherActivity activity, long startTime)
	{
		this.activity = activity;
		this.startTime = startTime;
	}
	

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
	

	@Override
	protected Object doInBackground(Object[] params)
	{
		return this.loadConfig(params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		openMain((String) result);
	}
	
	protected String loadConfig(Object[] params)
	{
		String configJson = CacheUtils.loadConfigJson();
		BaseApplication.getInstance()
			.getConfiguration()
			.setConfigJson(configJson);
		// Keep the launcher on screen for at least two seconds
		long spendTime = System.currentTimeMillis() - startTime;
		// For example, if loading finished 500 ms after startTime, the thread sleeps 1500 ms; at
		// 2000 ms or more it does not sleep at all.
		if (spendTime < 2000L)
		{
			try
			{
				Thread.sleep(2000L - spendTime);
			}
			catch (InterruptedException e)
			{
			}
		}
		return configJson;
	}

	protected void openMain(String configJson)
	{
		super.onPostExecute(configJson);
		Intent intent = new Intent(this.activity, MainActivity.class);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.fade_in,
				R.anim.fade_out);
	}
}
