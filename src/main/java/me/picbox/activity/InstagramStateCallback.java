/*
 * Handles the state string that a Parse cloud function returns during Instagram login. On success
 * it loads the authorize page in the web view with the state appended as a query parameter. On a
 * Parse error or any exception it ends the login activity with the unknown-error result.
 */
package me.picbox.activity;

import android.util.Log;
import android.view.View;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.AppConfig;

class InstagramStateCallback implements FunctionCallback<String>
{
	final InstagramLoginActivity activity;
	
	InstagramStateCallback(InstagramLoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void done(String state, ParseException e)
	{
		this.onStateReceived(state, e);
	}
	
	public void onStateReceived(String state, ParseException e)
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
				// The state is stored in authState before the authorize page loads.
				activity.authState = state;
				activity.progressBar.setVisibility(View.VISIBLE);
				// authorizeUrl must already carry a query string, because the state is joined with
				// an ampersand.
				activity.webView.loadUrl(activity.authorizeUrl
						+ "&state="
						+ state);
			}
		}
		catch (Exception t)
		{
			if (AppConfig.DebugFlags)
			{
				Log.e("Activity-Base", t.getMessage(), t);
			}
			activity.setResult(InstagramLoginActivity.ERROR_CODE_UNKNOWN);
			activity.finish();
		}
	}

}
