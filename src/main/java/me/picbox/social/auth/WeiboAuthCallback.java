/*
 * Receives a Weibo authorization result, saves a valid access token to AppPrefs, and reports the
 * outcome to SocialAuth.tokenCallback.
 */
package me.picbox.social.auth;

import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

final class WeiboAuthCallback implements WeiboAuthListener {

	@Override
	public void onWeiboException(WeiboException e) {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onFailure(e);
		}
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "-------sina login onComplete-------");
		}
		// Parsing alone does not mean success; only a token with a valid session is saved and
		// passed on.
		if (mAccessToken.isSessionValid()) {
			// 保存 Token
			BaseApplication.getInstance().getConfiguration().setSinaToken(mAccessToken);
			if (SocialAuth.tokenCallback != null) {
				SocialAuth.tokenCallback.onSuccess(mAccessToken);
			}
		} else {
			// For an invalid token, the bundle's "code" value becomes the exception message, which
			// is null when that key is absent.
			String code = values.getString("code");
			if (SocialAuth.tokenCallback != null) {
				SocialAuth.tokenCallback.onFailure(new Exception(code));
			}
		}

	}

	@Override
	public void onCancel() {
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onCancel();
		}
	}

}
