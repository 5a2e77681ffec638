package me.picbox.social.auth;

import android.util.Log;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Map;

import me.picbox.AppConfig;

/**
 * Exchanges an authorization code for an access token on its own thread, through the same
 * "instagramCallback" cloud function as onAuthorized, and reports to the owner's LoginHandler:
 * MSG_LOGIN_DONE on success, MSG_LOGIN_RESULT with arg1 1 when no token came back.
 */
class AccessTokenFetcher extends Thread {
    final InstagramLogin owner;
    final String code;

    AccessTokenFetcher(InstagramLogin owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("code", code);
            String token = ParseCloud.callFunction("instagramCallback", params);
            owner.accessToken = token;
            owner.sessionStore.saveAccessToken(token);
            owner.handler.sendMessage(owner.handler.obtainMessage(InstagramLogin.MSG_LOGIN_DONE));
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e("wallpaper", ex.getMessage(), ex);
            }
            owner.handler.sendMessage(owner.handler.obtainMessage(InstagramLogin.MSG_LOGIN_RESULT, 1, 0));
        }
    }
}
