/*
 * Ends the Parse login started by WeiboParseLoginListener. It refreshes the Weibo user info using
 * the listener's activity, even after a failed login, then forwards the result to
 * SocialAuth.loginCallback.
 */
package me.picbox.social.auth;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

class WeiboParseLoginCallback implements LogInCallback {

	final WeiboParseLoginListener parent;

	WeiboParseLoginCallback(WeiboParseLoginListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void done(ParseUser user, ParseException e) {
		SocialAuth.updateSinaUserInfo(parent.activity, user);
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(user, e);
		}
	}
}
