/*
 * Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.openapi.UsersAPI (sign-in is not rebuilt).
 * show() answers with the local Weibo account's profile, as JSON {id, screen_name, gender,
 * avatar_large}, at once.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import localsignin.LocalAccounts;

public class UsersAPI {

    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    public void show(long uid, RequestListener listener) {
        try {
            JSONObject user = new JSONObject();
            user.put("id", uid);
            user.put("screen_name", LocalAccounts.name(LocalAccounts.SINA));
            user.put("gender", "m");
            user.put("avatar_large", LocalAccounts.avatar(LocalAccounts.SINA));
            listener.onComplete(user.toString());
        } catch (JSONException e) {
            listener.onWeiboException(new WeiboException(e.getMessage(), e));
        }
    }
}
