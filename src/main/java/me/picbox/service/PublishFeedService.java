/*
 * A bound Android service that uploads a local image to Parse and publishes it as a feed,
 * reporting progress through broadcasts and notifications. publishFeed reads the file and starts
 * the save. UploadProgressCallback reports progress below 100, FileSaveCallback calls the
 * publishFeed cloud function or stores the failed feed, and PublishCallback shares the result and
 * reports 100 or -1. Every stage keys its notifications on uri.hashCode(). A single failed feed is
 * kept as Gson JSON in AppPrefs and is cleared after a later successful save of the same image.
 */
package me.picbox.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import java.io.File;
import java.util.List;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.ParamMap;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.UserStateFragment;
import me.picbox.social.model.Feed;
import me.picbox.social.model.User;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.FileUtils;

public class PublishFeedService extends Service {
	public static final String LOG_TAG = "wallpaper";
	/**
	 * Broadcast action for each progress update. Receivers read EXTRA_UPLOAD_PROGRESS, which is 0
	 * to 99 while uploading, 100 once published, or -1 on failure.
	 */
	public static final String ACTION_UPLOAD = "me.picbox.action.upload";
	public static final String EXTRA_UPLOAD_PROGRESS = "upload_progress";
	/**
	 * Preference key holding at most one failed feed as JSON; an empty or blank value means there
	 * is none.
	 */
	public static final String KEY_UPLOAD_FAILURE_DATA = "upload_failure_data";

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(LOG_TAG, "PublishFeedService ----------------->onBind");
		// Each bind gets a new binder tied to this service instance.
		return new PublishFeedBinder(this);
	}

	@Override
	public void onCreate() {
		Log.d(LOG_TAG, "PublishFeedService -------------------->onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.d(LOG_TAG, "PublishFeedService ->onDestory");
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		Log.d(LOG_TAG, "LocalService ->onRebind");
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d(LOG_TAG, "LocalService ->onSatrt");
		super.onStart(intent, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(LOG_TAG, "PublishFeedService ->onUnbind");
		return super.onUnbind(intent);
	}

	/**
	 * uid is the notification id, taken from the uri's hash. Running progress is shown under uid,
	 * and the final result replaces it under uid + 1 as a separate, auto-cancelling entry.
	 */
	public void showUploadNotification(int progress, int uid) {
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setContentTitle(getString(R.string.upload_wallpaper)).setContentText(getString(R.string.upload_wallpaper_progress))
				.setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.notificatioin_icon_wechat : R.drawable.ic_app);
		Intent intent = new Intent();
		// Tapping opens the main screen when nobody is signed in; otherwise it opens the signed-in
		// user's UserStateFragment inside FragmentContainerActivity.
		if (ParseUser.getCurrentUser() == null) {
			intent.setClass(BaseApplication.getInstance(), MainActivity.class);
		} else {
			ParamMap args = new ParamMap();
			args.put("user_id", ParseUser.getCurrentUser().getObjectId());
			intent.setClass(BaseApplication.getInstance(), FragmentContainerActivity.class);
			intent.putExtra("className", UserStateFragment.class.getName());
			intent.putExtra("args", args);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(BaseApplication.getInstance(), 0, intent, 0);
		builder.setContentIntent(contentIntent);
		// -1 marks a failed upload; 100 or more a finished one
		if (progress >= 0 && progress < 100) {
			builder.setProgress(100, progress, false);
			mNotificationManager.notify(uid, builder.build());
		} else if (progress == -1) {
			mNotificationManager.cancel(uid);
			builder.setAutoCancel(true);
			builder.setContentText(getString(R.string.upload_wallpaper_failure));
			mNotificationManager.notify(uid + 1, builder.build());
		} else {
			mNotificationManager.cancel(uid);
			builder.setAutoCancel(true);
			builder.setContentText(getString(R.string.upload_wallpaper_success));
			mNotificationManager.notify(uid + 1, builder.build());
		}

	}

	/**
	 * Does nothing when no user is signed in or when uri is null. Only content and file URIs are
	 * uploaded; other schemes are ignored. The upload count is raised before the
	 * bytes are read, and both failure callbacks lower it by one again.
	 */
	public void publishFeed(final String objectId, final Uri uri, final String content, final String customData, final List<String> userIds,
			String[] shareTargets, final FunctionCallback<String> callback) {
		if (AppConfig.DebugFlags) {
			Log.d(LOG_TAG, objectId + "---------publish feed---------" + uri);
		}
		// Returns before any state changes when no Parse user is signed in, or when both objectId
		// and uri are null.
		if (ParseUser.getCurrentUser() == null || (objectId == null && uri == null)) {
			return;
		}
		final AppPrefs configuration = BaseApplication.getInstance().getConfiguration();

		// Created even when no upload follows; it is only invoked after FileSaveCallback succeeds.
		FunctionCallback<String> publishCallback = new PublishCallback(this, shareTargets, configuration, callback, uri);

		// The scheme is matched by prefix, so any scheme beginning with "content" or "file"
		// passes.
		if (uri != null && (uri.getScheme().startsWith("content") || uri.getScheme().startsWith("file"))) {
			File file = FileUtils.getFileFromUri(BaseApplication.getInstance().getContentResolver(), uri);
			configuration.addUploadTimes(1);
			byte[] data = FileUtils.readBytes(file);
			// The whole file is held in memory and is always named and typed as JPEG, whatever the
			// source format.
			final ParseFile parseFile = new ParseFile("wallpaper.jpg", data, "image/jpeg");
			SaveCallback saveCallback = new FileSaveCallback(this, objectId, uri, content, customData, configuration, parseFile, userIds, publishCallback);
			ProgressCallback progressCallback = new UploadProgressCallback(this, uri);
			// Both callbacks run asynchronously, and this method returns as soon as the save is
			// queued.
			parseFile.saveInBackground(saveCallback, progressCallback);
		}
	}

	/**
	 * Keeps the stored failed feed when it already refers to the same image, so repeated failures
	 * of one upload do not rewrite it. A different image overwrites it, since only one is kept.
	 */
	public void saveUploadFailureFeed(String objectId, String image, String content, String customData) {
		Gson gson = new Gson();
		Feed feed = null;
		String data = BaseApplication.getInstance().getConfiguration().getStringPref(KEY_UPLOAD_FAILURE_DATA);
		// Blank stored data counts as no feed, which is how FileSaveCallback clears the entry.
		if (data != null && data.toString().trim().length() > 0) {
			feed = gson.fromJson(data, Feed.class);
		}
		if (feed == null || !feed.wallpaper.image.equals(image)) {
			feed = new Feed();
			feed.user = User.getCurrentUser();
			feed.content = content;
			feed.customData = customData;
			feed.status = 3;
			Wallpaper wallpaper = new Wallpaper();
			// image holds the uri string, the same value FileSaveCallback compares when deciding
			// whether to clear the entry.
			wallpaper.image = image.toString();
			wallpaper.objectId = objectId;
			feed.wallpaper = wallpaper;
			String json = gson.toJson(feed);
			BaseApplication.getInstance().getConfiguration().setStringPref(KEY_UPLOAD_FAILURE_DATA, json);

		}
	}

	/**
	 * Parses the stored JSON as it is; FileSaveCallback checks the result for null before using
	 * it.
	 */
	public static Feed getUploadFailureFeed() {
		Gson gson = new Gson();
		String feedData = BaseApplication.getInstance().getConfiguration().getStringPref(KEY_UPLOAD_FAILURE_DATA);
		return gson.fromJson(feedData, Feed.class);
	}

}
