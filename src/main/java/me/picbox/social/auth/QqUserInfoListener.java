package me.picbox.social.auth;

import android.util.Log;

import com.parse.ParseUser;

import org.json.JSONObject;

import me.picbox.AppConfig;
import me.picbox.social.model.User;

/**
 * Copies the QQ simple user info (nickname, gender, figureurl_qq_2) into the Parse user and saves
 * it. Failures are only logged.
 */
class QqUserInfoListener extends AbstractRequestListener {
    final ParseUser user;

    QqUserInfoListener(ParseUser user) {
        this.user = user;
    }

    @Override
    public void onComplete(JSONObject content) {
        user.put("name", content.optString("nickname"));
        user.put("sex", User.getGender(content.optString("gender")));
        user.put("avatar", content.optString("figureurl_qq_2"));
        user.saveInBackground();
    }

    @Override
    public void onFailure(Exception error) {
        if (AppConfig.DebugFlags) {
            Log.e("wallpaper", error.getMessage(), error);
        }
    }
}
