/*
 * Delivers login outcomes posted to InstagramLogin's handler. It always dismisses the progress
 * dialog, then reports a failure by arg1 code or reports success.
 */
package me.picbox.social.auth;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {

    final InstagramLogin owner;

    LoginHandler(final InstagramLogin owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (msg.what == InstagramLogin.MSG_LOGIN_RESULT) {
            owner.progressDialog.dismiss();
            // arg1 1 means the token step failed and 2 means the user-info step failed. Any other
            // arg1 reports nothing to the listener.
            if (msg.arg1 == 1) {
                owner.listener.onLoginFailed("Failed to get access token");
            } else if (msg.arg1 == 2) {
                owner.listener.onLoginFailed("Failed to get user information");
            }
        } else {
            owner.progressDialog.dismiss();
            owner.listener.onLoginSuccess();
        }
    }
}
