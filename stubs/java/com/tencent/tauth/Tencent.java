/*
 * Stand-in for the Tencent QQ open SDK's com.tencent.tauth.Tencent (sign-in is not rebuilt).
 * login() authorizes the local QQ account of localsignin.LocalAccounts at once and hands the
 * listener {openid, access_token, expires_in}; requestAsync() answers a user-info request with
 * the local account's profile {ret, nickname, gender, figureurl_qq_2}.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import localsignin.LocalAccounts;

public class Tencent {

    private final String appId;
    private String accessToken;
    private long expiresAt;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException ignored) {
        }
        this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /**
     * The QQ SDK's login opens QQ or a web page for the user and reports later; this one ignores
     * activity and scope and calls the listener before returning.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        String id = LocalAccounts.id(LocalAccounts.QQ);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", id);
            response.put("access_token", LocalAccounts.token(LocalAccounts.QQ, id));
            response.put("expires_in", String.valueOf(LocalAccounts.EXPIRES_IN));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        listener.onComplete(response);
        return 0;
    }

    /** The stand-in's login completes at once, so no activity result is ever its own. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    /**
     * The QQ SDK sends graphPath with params and httpMethod; this one ignores every argument but
     * the listener and always answers with the local profile, whatever was asked.
     */
    public void requestAsync(String graphPath, Bundle params, String httpMethod, IRequestListener listener, Object state) {
        try {
            JSONObject profile = new JSONObject();
            profile.put("ret", 0);
            profile.put("nickname", LocalAccounts.name(LocalAccounts.QQ));
            profile.put("gender", "");
            profile.put("figureurl_qq_2", LocalAccounts.avatar(LocalAccounts.QQ));
            listener.onComplete(profile);
        } catch (JSONException e) {
            listener.onJSONException(e);
        }
    }
}
