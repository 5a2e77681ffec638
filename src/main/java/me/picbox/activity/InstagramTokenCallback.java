/*
 * Receives the Instagram access token from a Parse cloud function, stores it in the app
 * configuration and finishes the login activity with result 10018. A Parse error finishes it with
 * the unknown-error result instead.
 */
package me.picbox.activity;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

class InstagramTokenCallback implements FunctionCallback<String>
{
	final InstagramLoginActivity activity;
	
	InstagramTokenCallback(InstagramLoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void done(String accessToken, ParseException e)
	{
		this.onTokenReceived(accessToken, e);
	}
	
	public void onTokenReceived(String accessToken, ParseException e)
	{
		try
		{
			if (e != null)
			{
				activity.setResult(InstagramLoginActivity.ERROR_CODE_UNKNOWN);
				activity.finish();
			}
			else
			{
				BaseApplication.getInstance().getConfiguration()
						.setInstagramAccessToken(accessToken);
				activity.setResult(10018);
				activity.finish();
			}
		}
		catch (Exception t)
		{
			// An exception thrown while storing the token or finishing is only logged, and only in
			// debug builds; no result is set.
			if (AppConfig.DebugFlags)
			{
				Log.e("Activity-Base", t.getMessage(), e);
			}
		}
	}
}
