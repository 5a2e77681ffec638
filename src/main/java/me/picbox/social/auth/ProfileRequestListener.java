package me.picbox.social.auth;

import android.util.Log;

import com.parse.ParseUser;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

import me.picbox.AppConfig;
import me.picbox.social.model.User;

/**
 * Copies a provider profile (JSON body) into the Parse user: the name and avatar from the given
 * keys, and "gender" when present. With a null user the body is ignored. Failures are only
 * logged.
 */
class ProfileRequestListener implements RequestListener {
    final ParseUser user;
    final String nameKey;
    final String avatarKey;

    ProfileRequestListener(ParseUser user, String nameKey, String avatarKey) {
        this.user = user;
        this.nameKey = nameKey;
        this.avatarKey = avatarKey;
    }

    @Override
    public void onComplete(String body) {
        if (user == null) return;
        try {
            JSONObject json = new JSONObject(body);
            user.put("name", json.optString(nameKey));
            user.put("avatar", json.optString(avatarKey));
            if (json.has("gender")) {
                user.put("sex", User.getGender(json.optString("gender")));
            }
            user.saveInBackground();
        } catch (Exception e) {
            if (AppConfig.DebugFlags) {
                Log.e("wallpaper", e.getMessage(), e);
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (AppConfig.DebugFlags) {
            Log.e("wallpaper", e.getMessage(), e);
        }
    }
}
