/*
 * Finishes the first stage of a publish and runs once Parse has finished saving the image bytes.
 * If the save fails, it stores the feed under KEY_UPLOAD_FAILURE_DATA, reports -1 by broadcast and
 * notification, and lowers the upload count that publishFeed raised. If the save succeeds, it
 * calls the publishFeed cloud function with the file URL and hands that call's result to the
 * stored callback, which reports the final outcome.
 */
package me.picbox.service;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Feed;

class FileSaveCallback implements SaveCallback {
	final PublishFeedService service;
	final String objectId;
	final Uri uri;
	final String content;
	final String customData;
	final AppPrefs configuration;
	/**
	 * Only read after a successful save, when getUrl gives the address of the uploaded file.
	 */
	final ParseFile parseFile;
	final List<String> userIds;
	/**
	 * Receives the result of the cloud function; publishFeed passes a PublishCallback here.
	 */
	final FunctionCallback<String> callback;

	FileSaveCallback(PublishFeedService service, String objectId, Uri uri, String content, String customData, AppPrefs configuration, ParseFile parseFile,
			List<String> userIds, FunctionCallback<String> callback) {
		this.service = service;
		this.objectId = objectId;
		this.uri = uri;
		this.content = content;
		this.customData = customData;
		this.configuration = configuration;
		this.parseFile = parseFile;
		this.userIds = userIds;
		this.callback = callback;
	}

	@Override
	public void done(ParseException e) {
		// On a failed save, the count raised by addUploadTimes(1) in publishFeed is lowered again,
		// and the progress notification for this uri is swapped for a failure notice.
		if (e != null) {
			service.saveUploadFailureFeed(objectId, uri.toString(), content, customData);
			if (AppConfig.DebugFlags) {
				Log.e(PublishFeedService.LOG_TAG, e.getMessage(), e);
			}
			Intent intent = new Intent();
			intent.putExtra(PublishFeedService.EXTRA_UPLOAD_PROGRESS, -1);
			intent.setAction(PublishFeedService.ACTION_UPLOAD);
			service.sendBroadcast(intent);
			service.showUploadNotification(-1, uri.hashCode());
			configuration.addUploadTimes(-1);
			Toast.makeText(service.getBaseContext(), R.string.upload_wallpaper_failure, Toast.LENGTH_SHORT).show();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("url", parseFile.getUrl());
			params.put("content", content);
			params.put("customData", customData);
			params.put("uids", userIds);
			// Coordinates are sent only when the application holds a location; otherwise both keys
			// are left out.
			ParseGeoPoint geoPoint = BaseApplication.getInstance().getGeoPoint();
			if (geoPoint != null) {
				params.put("latitude", geoPoint.getLatitude());
				params.put("longitude", geoPoint.getLongitude());
			}
			ParseCloud.callFunctionInBackground("publishFeed", params, callback);

			// Clears the stored failed feed only when it is for this same image, so a leftover
			// failure from a different upload is kept.
			Feed feed = PublishFeedService.getUploadFailureFeed();
			if (feed != null) {
				if (feed.wallpaper.image.equals(uri.toString())) {
					BaseApplication.getInstance().getConfiguration().setStringPref(PublishFeedService.KEY_UPLOAD_FAILURE_DATA, "");
				}
			}

			if (AppConfig.DebugFlags) {
				Log.d(PublishFeedService.LOG_TAG, "getCurrentUser:" + ParseUser.getCurrentUser());
			}
		}
	}
}
