/*
 * Persists the Instagram session in a private SharedPreferences file under four string keys. One
 * Editor is made in the constructor and reused. Each save or clear commits synchronously, and the
 * getters return null when a key is absent.
 */
package me.picbox.social.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {

    private static final String PREFS_NAME = "Instagram_Preferences";

    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_ID = "id";
    private static final String KEY_FULL_NAME = "name";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Putting null for a key removes it, so the getters return null afterwards and a fresh
     * InstagramLogin treats the user as logged out.
     */
    public void clearSession() {
        editor.putString(KEY_USER_ID, null);
        editor.putString(KEY_FULL_NAME, null);
        editor.putString(KEY_ACCESS_TOKEN, null);
        editor.putString(KEY_USERNAME, null);
        editor.commit();
    }

    /**
     * Writes only the token; the stored id, username and name are left as they were.
     */
    public void saveAccessToken(String accessToken) {
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    /**
     * Saves all four values in one commit.
     */
    public void saveSession(String accessToken, String userId, String userName, String fullName) {
        editor.putString(KEY_USER_ID, userId);
        editor.putString(KEY_FULL_NAME, fullName);
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.putString(KEY_USERNAME, userName);
        editor.commit();
    }


    /**
     * Get username of current authenticated Instagram user.
     */
    public String getUsername() {
        return prefs.getString(KEY_USERNAME, null);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public String getFullName() {
        return prefs.getString(KEY_FULL_NAME, null);
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

}
