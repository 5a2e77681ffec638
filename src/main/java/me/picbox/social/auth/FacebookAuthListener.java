/*
 * Receives a Facebook login result, saves the access token to AppPrefs, and passes each outcome to
 * the shared SocialAuth.tokenCallback.
 */
package me.picbox.social.auth;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import me.picbox.base.AppPrefs;

final class FacebookAuthListener implements FacebookCallback<LoginResult> {
	final AppPrefs configuration;

	FacebookAuthListener(AppPrefs configuration) {
		super();
		this.configuration = configuration;
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		AccessToken accessToken = loginResult.getAccessToken();
		// Saved before the callback check, so the token is kept even when no one is listening.
		configuration.setFacebookToken(accessToken);
		// tokenCallback is a static field read at callback time, so whichever listener is
		// registered then gets the result.
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onSuccess(accessToken);
		}
	}

	@Override
	public void onCancel() {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onCancel();
		}
	}

	@Override
	public void onError(FacebookException exception) {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onFailure(exception);
		}
	}
}
