/*
 * Handles the result of the publishFeed cloud function, which yields the new feed id. On success
 * it asks the shareTo cloud function to post that id to each requested network, using tokens kept
 * in AppPrefs. It then passes the result to the caller's callback, and finally broadcasts and
 * shows either -1 for failure or 100 for done.
 */
package me.picbox.service;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.base.AppPrefs;

class PublishCallback implements FunctionCallback<String> {

	final PublishFeedService service;
	final Uri uri;
	/**
	 * Names come from the comma-split share string. Only an exact "facebook" or "twitter" starts a
	 * share; other names are skipped, and null means no sharing.
	 */
	final String[] shareTargets;
	final AppPrefs configuration;
	final FunctionCallback<String> callback;

	PublishCallback(PublishFeedService service, String[] shareTargets, AppPrefs configuration, FunctionCallback<String> callback, Uri uri) {
		super();
		this.service = service;
		this.shareTargets = shareTargets;
		this.configuration = configuration;
		this.callback = callback;
		this.uri = uri;
	}

	/**
	 * Sharing runs only on success, and shareTo is fired without a callback, so its outcome is
	 * never reported. The outer callback is told before the progress broadcast and the
	 * notification.
	 */
	public void onUploadDone(String fid, ParseException e) {
		if (e == null && shareTargets != null) {
			for (String platform : shareTargets) {
				if (platform.equals("facebook")) {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("fb_token", configuration.getFacebookToken().getToken());
					params.put("fid", fid);
					params.put("platform", platform);
					ParseCloud.callFunctionInBackground("shareTo", params);
				}
				if (platform.equals("twitter")) {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("fid", fid);
					params.put("platform", platform);
					params.put("tw_secret", configuration.getTwitter().getAuthTokenSecret());
					params.put("tw_token", configuration.getTwitter().getAuthToken());
					ParseCloud.callFunctionInBackground("shareTo", params);
				}
			}
		}
		if (callback != null) {
			callback.done(fid, e);
		}
		if (e != null) {
			Intent intent = new Intent();
			intent.putExtra(PublishFeedService.EXTRA_UPLOAD_PROGRESS, -1);
			intent.setAction(PublishFeedService.ACTION_UPLOAD);
			service.sendBroadcast(intent);
			service.showUploadNotification(-1, uri.hashCode());
			// Balances the addUploadTimes(1) in publishFeed; the success path leaves the count
			// raised.
			configuration.addUploadTimes(-1);
			Toast.makeText(service.getBaseContext(), R.string.upload_wallpaper_failure, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			// This is the only place 100 is sent, because UploadProgressCallback drops 100, so the
			// bar closes only once the feed exists.
			intent.putExtra(PublishFeedService.EXTRA_UPLOAD_PROGRESS, 100);
			intent.setAction(PublishFeedService.ACTION_UPLOAD);
			service.sendBroadcast(intent);
			service.showUploadNotification(100, uri.hashCode());
			Toast.makeText(service.getBaseContext(), R.string.service_running, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void done(String fid, ParseException e) {
		onUploadDone(fid, e);
	}

}
