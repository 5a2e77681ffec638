/*
 * Forwards Parse upload progress to the service as a broadcast and as a notification keyed on the
 * uri's hash.
 */
package me.picbox.service;

import android.content.Intent;
import android.net.Uri;

import com.parse.ProgressCallback;

class UploadProgressCallback implements ProgressCallback {

	final PublishFeedService service;
	final Uri uri;

	UploadProgressCallback(PublishFeedService service, Uri uri) {
		super();
		this.service = service;
		this.uri = uri;
	}

	@Override
	public void done(Integer progress) {
		// A value of 100 is dropped, so that only PublishCallback reports 100, after the cloud
		// function succeeds.
		if (progress < 100) {
			Intent intent = new Intent();
			intent.putExtra(PublishFeedService.EXTRA_UPLOAD_PROGRESS, progress);
			intent.setAction(PublishFeedService.ACTION_UPLOAD);
			service.sendBroadcast(intent);
			service.showUploadNotification(progress, uri.hashCode());
		}
	}

}
