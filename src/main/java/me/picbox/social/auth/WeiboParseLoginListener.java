/*
 * Receives a Weibo authorization result; when the token is valid, it saves the token and signs in
 * to Parse with an id built from the Weibo uid. That outcome reaches SocialAuth.loginCallback
 * through WeiboParseLoginCallback. Errors, cancel and invalid tokens go straight to loginCallback
 * with a null user.
 */
package me.picbox.social.auth;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseThirdpartyUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

final class WeiboParseLoginListener implements WeiboAuthListener {

	/**
	 * Kept so that WeiboParseLoginCallback can pass it to updateSinaUserInfo.
	 */
	final Activity activity;

	WeiboParseLoginListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(null, new ParseException(ParseException.OTHER_CAUSE, e.getMessage()));
		}
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "-------sina login onComplete-------");
		}
		if (mAccessToken.isSessionValid()) {
			// 保存 Token
			BaseApplication.getInstance().getConfiguration().setSinaToken(mAccessToken);
			// The Parse id is "sina" followed by the uid; a uid of 123 gives sina123.
			ParseThirdpartyUtils.logIn("sina" + mAccessToken.getUid(), new WeiboParseLoginCallback(this));
		} else {
			String code = values.getString("code");
			if (SocialAuth.loginCallback != null) {
				// Unlike the other failure paths, this one uses error code 0, with the bundle's
				// "code" value as the message.
				SocialAuth.loginCallback.done(null, new ParseException(0, code));
			}
		}

	}

	@Override
	public void onCancel() {
		if (SocialAuth.loginCallback != null) {
			SocialAuth.loginCallback.done(null, new ParseException(ParseException.OTHER_CAUSE, "Login cancelled"));
		}
	}
}
