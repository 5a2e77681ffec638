/*
 * Parse login callback for a QQ sign-in: it refreshes the QQ user info, then passes the user and
 * error on to SocialAuth.loginCallback.
 */
package me.picbox.social.auth;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

class ParseLoginCallback implements LogInCallback {

	final QqParseLoginListener loginSession;

	ParseLoginCallback(QqParseLoginListener loginSession) {
		super();
		this.loginSession = loginSession;
	}

	@Override
	public void done(ParseUser user, ParseException e) {
		// Runs before the error is looked at, so it also runs after a failed login.
		SocialAuth.updateQqUserInfo(user);
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(user, e);
		}
	}
}
