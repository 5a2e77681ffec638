/*
 * Receives a QQ authorization response and saves the QQ credentials the same way QqAuthListener
 * does. It then signs in to Parse with an id built from the openid, and the outcome reaches
 * SocialAuth.loginCallback through QqParseLoginCallback.
 */
package me.picbox.social.auth;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseThirdpartyUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import me.picbox.AppConfig;
import me.picbox.base.AppPrefs;

import org.json.JSONObject;

/**
 * QQ sign-in that continues into a Parse login. Cancel and error reach loginCallback as errors.
 */
final class QqParseLoginListener implements IUiListener {

	final AppPrefs configuration;

	QqParseLoginListener(AppPrefs configuration) {
		super();
		this.configuration = configuration;
	}

	@Override
	public void onCancel() {
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "----onCancel callback-------");
		}
		if (SocialAuth.loginCallback != null) {
			// The user is null and the error carries OTHER_CAUSE, so the receiver handles a cancel
			// like any failed login.
			SocialAuth.loginCallback.done(null, new ParseException(ParseException.OTHER_CAUSE, "Login cancelled"));
		}
	}

	@Override
	public void onComplete(Object response) {
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "----onComplete callback-------");
		}
		// Token, expiry and openid are stored before the Parse login, so they stay saved even if
		// that login fails.
		JSONObject jsonObject = (JSONObject) response;
		SocialAuth.qqClient.setAccessToken(jsonObject.optString("access_token"), jsonObject.optString("expires_in"));
		SocialAuth.qqClient.setOpenId(jsonObject.optString("openid"));
		configuration.setQqOpenId(jsonObject.optString("openid"));
		configuration.setQqToken(jsonObject.optString("access_token"));
		configuration.setQqTokenExpireIn(jsonObject.optString("expires_in"));
		// The Parse id is "qq" followed by the openid read back from qqClient; an openid of ABC
		// gives qqABC.
		ParseThirdpartyUtils.logIn("qq" + SocialAuth.qqClient.getOpenId(), new QqParseLoginCallback(this));
	}

	@Override
	public void onError(UiError e) {
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(null, new ParseException(ParseException.OTHER_CAUSE, e.errorMessage));
		}
	}

}
