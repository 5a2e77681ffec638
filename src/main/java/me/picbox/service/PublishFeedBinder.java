/*
 * Turns a remote publish call into publishFeed, parsing the uri string and splitting the share
 * list; userIds and callback are always null.
 */
package me.picbox.service;

import android.net.Uri;
import android.text.TextUtils;

import me.picbox.wallpaper.PublishFeedStub;

public class PublishFeedBinder extends PublishFeedStub {
	final PublishFeedService service;

	public PublishFeedBinder(PublishFeedService service) {
		super();
		this.service = service;
	}

	@Override
	public void publish(String objectId, String uri, String content, String customData, String shareTo) {
		if (TextUtils.isEmpty(shareTo)) {
			service.publishFeed(objectId, Uri.parse(uri), content, customData, null, null, null);
		} else {
			// Splits on bare commas without trimming: "facebook,twitter" gives two targets, while
			// "facebook, twitter" yields " twitter", which PublishCallback does not match.
			String[] shareTargets = shareTo.split(",");
			service.publishFeed(objectId, Uri.parse(uri), content, customData, null, shareTargets, null);
		}
	}

}
