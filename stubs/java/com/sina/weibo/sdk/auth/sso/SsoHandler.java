/*
 * Stand-in for the Sina Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (sign-in is not
 * rebuilt). authorize() authorizes the local Weibo account of localsignin.LocalAccounts at once
 * and hands the listener {uid, access_token, expires_in}.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import localsignin.LocalAccounts;

public class SsoHandler {

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        String id = LocalAccounts.id(LocalAccounts.SINA);
        Bundle values = new Bundle();
        values.putString("uid", id);
        values.putString("access_token", LocalAccounts.token(LocalAccounts.SINA, id));
        values.putString("expires_in", String.valueOf(LocalAccounts.EXPIRES_IN));
        listener.onComplete(values);
    }

    /** The stand-in completes at once, so there is no activity result to handle. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
