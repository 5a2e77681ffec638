/*
 * Stand-in for the app's helper com.parse.FacebookUtil, which filled the Parse user's profile
 * from Facebook. Sign-in is not rebuilt: the local Facebook account's name is put on a user who
 * has none, and the user is saved in the background.
 */
package com.parse;

import android.text.TextUtils;

import localsignin.LocalAccounts;

public final class FacebookUtil {

    private FacebookUtil() {
    }

    public static void updateCurrentUserInfo(ParseUser user) {
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getString("name"))) {
            user.put("name", LocalAccounts.name(LocalAccounts.FACEBOOK));
            user.saveInBackground();
        }
    }
}
