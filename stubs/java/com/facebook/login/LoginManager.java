/*
 * Stand-in for the Facebook Android SDK's com.facebook.login.LoginManager (sign-in is not
 * rebuilt). A log-in request authorizes the local Facebook account of localsignin.LocalAccounts
 * at once: it becomes the current access token and the registered callback gets onSuccess.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;

import localsignin.LocalAccounts;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Authorizes the local account and returns its token. */
    public static AccessToken authorizeLocalAccount() {
        String id = LocalAccounts.id(LocalAccounts.FACEBOOK);
        AccessToken token = new AccessToken(LocalAccounts.token(LocalAccounts.FACEBOOK, id), "local", id);
        AccessToken.setCurrentAccessToken(token);
        return token;
    }

    private void logIn(Collection<String> permissions) {
        AccessToken token = authorizeLocalAccount();
        if (callback != null) {
            callback.onSuccess(new LoginResult(token,
                    permissions == null ? new HashSet<String>() : new HashSet<String>(permissions)));
        }
    }
}
