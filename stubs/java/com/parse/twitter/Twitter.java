/*
 * Stand-in for ParseTwitterUtils' com.parse.twitter.Twitter (sign-in is not rebuilt).
 * authorize() authorizes the local Twitter account of localsignin.LocalAccounts at once;
 * signRequest() adds an OAuth header naming the consumer key and the account's token.
 */
package com.parse.twitter;

import android.content.Context;

import com.parse.internal.AsyncCallback;

import org.apache.http.client.methods.HttpUriRequest;

import localsignin.LocalAccounts;

public class Twitter {

    private String consumerKey;
    private String consumerSecret;
    private String authToken;
    private String authTokenSecret;
    private String userId;
    private String screenName;

    public Twitter(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public void setConsumerKey(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    public void setConsumerSecret(String consumerSecret) {
        this.consumerSecret = consumerSecret;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthTokenSecret() {
        return authTokenSecret;
    }

    public void setAuthTokenSecret(String authTokenSecret) {
        this.authTokenSecret = authTokenSecret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Completes at once on the calling thread, with a fixed screen name and a token secret built
     * from the id; the library's Twitter instead opens Twitter's web sign-in and reports back
     * later.
     */
    public void authorize(Context context, AsyncCallback callback) {
        String id = LocalAccounts.id(LocalAccounts.TWITTER);
        setUserId(id);
        setScreenName("local_twitter_user");
        setAuthToken(LocalAccounts.token(LocalAccounts.TWITTER, id));
        setAuthTokenSecret("local-secret-" + id);
        if (callback != null) {
            callback.onSuccess(this);
        }
    }

    /**
     * Unlike the library's Twitter, which signs the request with the consumer secret and token
     * secret, this stub sets a header holding only the consumer key and token, with no signature.
     */
    public void signRequest(HttpUriRequest request) {
        request.setHeader("Authorization", "OAuth oauth_consumer_key=\"" + consumerKey
                + "\", oauth_token=\"" + authToken + "\"");
    }
}
