/*
 * Receives the instagramCallback cloud result. On success the returned string is saved as the
 * access token in both the app configuration and SessionStore, and then the listener is told of
 * success. On failure the listener gets a fixed message.
 */
package me.picbox.social.auth;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

class LoginCallback implements FunctionCallback<String> {

    final InstagramLogin owner;

    LoginCallback(final InstagramLogin owner) {
        this.owner = owner;
    }

    public void handleLoginResult(String result, ParseException parseException) {
        try {
            // Dismissed first so the progress dialog closes on both outcomes.
            owner.progressDialog.dismiss();
            if (parseException != null) {
                owner.listener.onLoginFailed("Failed to login.");
            } else {
                BaseApplication.getInstance().getConfiguration()
                        .setInstagramAccessToken(result);
                owner.sessionStore.saveAccessToken(result);
                owner.listener.onLoginSuccess();
            }
        } catch (Exception ex) {
            // Exceptions from storage or the listener are only logged when debug flags are set;
            // they are never rethrown.
            if (AppConfig.DebugFlags) {
                Log.e("wallpaper", ex.getMessage(), parseException);
            }
        }
    }

    @Override
    public void done(String result, ParseException parseException) {
        handleLoginResult(result, parseException);
    }
}
