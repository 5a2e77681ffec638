/*
 * Stand-in for the app's helper com.parse.ParseThirdpartyUtils, which logged in to Parse with a
 * third-party account id ("qq<openid>", "sina<uid>"). Sign-in is not rebuilt: it logs in with
 * authType "thirdparty" and authData {id: authId, access_token} of localsignin.LocalAccounts.
 */
package com.parse;

import localsignin.LocalAccounts;

public final class ParseThirdpartyUtils {

    private ParseThirdpartyUtils() {
    }

    public static void logIn(String authId, LogInCallback callback) {
        LocalAccounts.logIn(LocalAccounts.THIRDPARTY, LocalAccounts.authData(LocalAccounts.THIRDPARTY, authId), callback);
    }
}
