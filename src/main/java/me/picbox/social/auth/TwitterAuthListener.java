/*
 * Receives the Twitter authorization result from Parse. On success it saves the Parse Twitter
 * credentials to AppPrefs, and it relays every outcome to SocialAuth.tokenCallback.
 */
package me.picbox.social.auth;

import com.parse.ParseTwitterUtils;
import com.parse.internal.AsyncCallback;

import me.picbox.base.AppPrefs;

final class TwitterAuthListener implements AsyncCallback {

	final AppPrefs configuration;

	TwitterAuthListener(AppPrefs configuration) {
		super();
		this.configuration = configuration;
	}

	@Override
	public void onCancel() {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onCancel();
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onFailure(throwable);
		}
	}

	@Override
	public void onSuccess(Object data) {
		// data is ignored. The credentials come from ParseTwitterUtils.getTwitter(), which is also
		// what the callback receives.
		configuration.setTwitterToken(ParseTwitterUtils.getTwitter());
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onSuccess(ParseTwitterUtils.getTwitter());
		}
	}

}
