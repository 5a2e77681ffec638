/*
 * Ends the Parse login started by QqParseLoginListener: updates the QQ user info, even on failure,
 * then forwards the result to SocialAuth.loginCallback.
 */
package me.picbox.social.auth;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

class QqParseLoginCallback implements LogInCallback {
	final QqParseLoginListener parent;

	QqParseLoginCallback(QqParseLoginListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void done(ParseUser user, ParseException e) {
		SocialAuth.updateQqUserInfo(user);
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(user, e);
		}
	}
}
