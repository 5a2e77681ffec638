/*
 * Completes a Parse login through Facebook. On success it stores the current Facebook token and
 * the Parse session token and refreshes the user's profile, then it reports to
 * SocialAuth.loginCallback.
 */
package me.picbox.social.auth;

import com.facebook.AccessToken;
import com.parse.FacebookUtil;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import me.picbox.base.AppPrefs;

final class FacebookParseLoginCallback implements LogInCallback {
	final AppPrefs configuration;

	FacebookParseLoginCallback(AppPrefs configuration) {
		super();
		this.configuration = configuration;
	}

	@Override
	public void done(ParseUser user, ParseException e) {
		if (e == null) {
			configuration.setFacebookToken(AccessToken.getCurrentAccessToken());
			configuration.setSessionToken(user.getSessionToken());
			FacebookUtil.updateCurrentUserInfo(user);
		}
		// Called on both outcomes with the original user and error.
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(user, e);
		}
	}
}
