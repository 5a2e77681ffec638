/*
 * Watches the Instagram login web view. Pages other than the redirect URI hide the progress bar
 * when they finish, and any load error ends the activity with the unknown-error result. A
 * navigation to the redirect URI is caught before it loads, and its code and state query
 * parameters go to the activity's codeReceived.
 */
package me.picbox.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.picbox.AppConfig;

class InstagramWebViewClient extends WebViewClient
{
	final InstagramLoginActivity activity;

	InstagramWebViewClient(InstagramLoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		try
		{
			if (AppConfig.DebugFlags)
				Log.d("Activity-Base", "onPageFinished URL: " + url);
			// Redirect pages leave the progress bar as it is.
			if (!url.startsWith(activity.redirectUri))
			{
				if (activity.progressBar != null)
					activity.progressBar.setVisibility(View.GONE);
			}
		}
		catch (Exception ignore)
		{
			
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		if (AppConfig.DebugFlags)
			Log.d("Activity-Base", "Loading URL: " + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl)
	{
		try
		{
			if (AppConfig.DebugFlags)
				Log.d("Activity-Base", "Page error: " + description);
			
			super.onReceivedError(view, errorCode, description, failingUrl);
			activity.setResult(InstagramLoginActivity.ERROR_CODE_UNKNOWN);
			activity.finish();
		}
		catch (Exception ignore)
		{
			
		}	
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (AppConfig.DebugFlags)
			Log.d("Activity-Base", "Redirecting URL " + url);
		// Returning true stops the web view from loading the redirect URI; other URLs return false
		// and load normally.
		if (url.startsWith(activity.redirectUri))
		{
			// Either parameter is null when absent from the URL, for example a redirect that
			// carries a code but no state.
			String code = Uri.parse(url).getQueryParameter("code");
			String state = Uri.parse(url).getQueryParameter("state");
			
			activity.codeReceived(code, state);
			return true;
		}
		return false;
	}

}
