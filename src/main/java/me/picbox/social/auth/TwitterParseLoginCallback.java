/*
 * Finishes a Parse login through Twitter. On success it stores the Twitter credentials and session
 * token, refreshes the user info and calls SocialAuth.followTwitter, then it always reports to
 * SocialAuth.loginCallback.
 */
package me.picbox.social.auth;

import android.app.Activity;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;

import me.picbox.base.AppPrefs;

final class TwitterParseLoginCallback implements LogInCallback {
	final AppPrefs configuration;
	final Activity activity;

	TwitterParseLoginCallback(AppPrefs configuration, Activity activity) {
		super();
		this.configuration = configuration;
		this.activity = activity;
	}

	@Override
	public void done(ParseUser user, ParseException e) {
		try {
			if (e == null && user != null) {
				configuration.setTwitterToken(ParseTwitterUtils.getTwitter());
				configuration.setSessionToken(user.getSessionToken());
				SocialAuth.updateTwitterUserInfo(activity, user);
				SocialAuth.followTwitter(activity);
			} else if (user == null && e == null) {
				e = new ParseException(ParseException.OTHER_CAUSE, "Login fail");
			}
		} catch (Exception ex) {
			e = new ParseException(ParseException.OTHER_CAUSE, ex.getMessage(), ex);
		}
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(user, e);
		}
	}
}
