/*
 * Stand-in for ParseFacebookUtils (v4) com.parse.ParseFacebookUtils: sign-in is not rebuilt. A
 * log-in authorizes the local Facebook account at once (com.facebook.login.LoginManager
 * stand-in) and logs in to Parse with authType "facebook" and authData {id, access_token}.
 */
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Collection;

import localsignin.LocalAccounts;

public final class ParseFacebookUtils {

    private static boolean initialized;

    private ParseFacebookUtils() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void logInWithReadPermissionsInBackground(Activity activity, Collection<String> permissions, LogInCallback callback) {
        logIn(callback);
    }

    public static void logInWithPublishPermissionsInBackground(Activity activity, Collection<String> permissions, LogInCallback callback) {
        logIn(callback);
    }

    /** The stand-in completes at once, so no activity result is ever its own. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private static void logIn(LogInCallback callback) {
        if (!initialized) {
            throw new IllegalStateException("You must call ParseFacebookUtils.initialize() before using ParseFacebookUtils");
        }
        AccessToken token = LoginManager.authorizeLocalAccount();
        LocalAccounts.logIn(LocalAccounts.FACEBOOK, LocalAccounts.authData(LocalAccounts.FACEBOOK, token.getUserId()), callback);
    }
}
