/*
 * Stand-in for ParseTwitterUtils' com.parse.ParseTwitterUtils (sign-in is not rebuilt). logIn
 * authorizes the local Twitter account at once (com.parse.twitter.Twitter stand-in) and logs in
 * to Parse with authType "twitter" and authData {id, access_token, screen_name, auth_token,
 * auth_token_secret, consumer_key}.
 */
package com.parse;

import android.content.Context;

import com.parse.internal.AsyncCallback;
import com.parse.twitter.Twitter;

import java.util.Map;

import localsignin.LocalAccounts;

public final class ParseTwitterUtils {

    private static Twitter twitter;

    private ParseTwitterUtils() {
    }

    public static synchronized void initialize(String consumerKey, String consumerSecret) {
        getTwitter().setConsumerKey(consumerKey);
        getTwitter().setConsumerSecret(consumerSecret);
    }

    public static synchronized Twitter getTwitter() {
        if (twitter == null) {
            twitter = new Twitter("", "");
        }
        return twitter;
    }

    public static void logIn(Context context, final LogInCallback callback) {
        getTwitter().authorize(context, new AsyncCallback() {
            @Override
            public void onSuccess(Object response) {
                Twitter t = (Twitter) response;
                Map<String, String> authData = LocalAccounts.authData(LocalAccounts.TWITTER, t.getUserId());
                authData.put("screen_name", t.getScreenName());
                authData.put("auth_token", t.getAuthToken());
                authData.put("auth_token_secret", t.getAuthTokenSecret());
                authData.put("consumer_key", t.getConsumerKey());
                LocalAccounts.logIn(LocalAccounts.TWITTER, authData, callback);
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.done(null, null);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.done(null, new ParseException(ParseException.OTHER_CAUSE, String.valueOf(error.getMessage())));
                }
            }
        });
    }
}
