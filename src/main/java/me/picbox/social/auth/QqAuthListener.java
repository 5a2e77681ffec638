/*
 * Receives a QQ authorization response and installs the token and openid on the shared
 * SocialAuth.qqClient. It also saves them to AppPrefs and reports to SocialAuth.tokenCallback,
 * which gets qqClient on success.
 */
package me.picbox.social.auth;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import me.picbox.AppConfig;
import me.picbox.base.AppPrefs;

import org.json.JSONObject;

final class QqAuthListener implements IUiListener {

	final AppPrefs configuration;

	QqAuthListener(AppPrefs configuration) {
		super();
		this.configuration = configuration;
	}

	@Override
	public void onCancel() {
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "----onCancel callback-------");
		}
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onCancel();
		}
	}

	@Override
	public void onComplete(Object response) {
		if (AppConfig.DebugFlags) {
			Log.d("wallpaper", "----onComplete callback-------");
		}
		// The response must be a JSONObject. optString yields an empty string for a missing key,
		// so absent fields are stored as empty instead of throwing.
		JSONObject jsonObject = (JSONObject) response;
		SocialAuth.qqClient.setAccessToken(jsonObject.optString("access_token"), jsonObject.optString("expires_in"));
		SocialAuth.qqClient.setOpenId(jsonObject.optString("openid"));
		configuration.setQqOpenId(jsonObject.optString("openid"));
		// Expiry is stored as the raw expires_in string, without conversion.
		configuration.setQqToken(jsonObject.optString("access_token"));
		configuration.setQqTokenExpireIn(jsonObject.optString("expires_in"));
		if (SocialAuth.tokenCallback != null) {
			SocialAuth.tokenCallback.onSuccess(SocialAuth.qqClient);
		}
	}

	@Override
	public void onError(UiError e) {
		if (SocialAuth.tokenCallback != null) {
			// The UiError message becomes a plain Exception; the error code is not passed on.
			SocialAuth.tokenCallback.onFailure(new Exception(e.errorMessage));
		}
	}

}
