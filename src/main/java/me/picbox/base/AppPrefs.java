/*
 * Wraps one private SharedPreferences file in typed getters and setters, and every write goes
 * through apply. Reads fall back to the DEFAULT_ constants for server addresses, to null for other
 * strings, to false for flags and to the given default for ints. The daily upload count is kept as
 * two keys, a count and the yyyyMMdd day it belongs to, so a count from an earlier day reads as
 * zero without any reset step. The Facebook, Twitter and Sina objects live in plain fields of this
 * instance, so two AppPrefs objects do not share them.
 */
package me.picbox.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.parse.ParseUser;
import com.parse.twitter.Twitter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.picbox.model.HomeData;

/**
 * The app's settings, kept in SharedPreferences. Server addresses default to the content server
 * on this machine; remote config (BaseApplication.doConfig) may replace them. The sign-in SDK
 * token objects are held for the running process only, as their SDKs keep them themselves.
 */
public class AppPrefs {

    public static final String PREFS_NAME = "picbox_prefs";

    /**
     * The other DEFAULT_ URLs are built from this constant, not from the stored base URL, so
     * setBaseUrl does not change them.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:1337/content";

    /**
     * The home page config; _l_, _c_, _w_ and _h_ are filled in by CacheUtils.
     */
    public static final String DEFAULT_CONFIG_URL = DEFAULT_BASE_URL + "/wallpaper/home/_l_/_c_/_w_/_h_/config.json";

    public static final String DEFAULT_CATE_URL = DEFAULT_BASE_URL + "/wallpaper/category/_l_/_c_/_w_/_h_/catelist.json";

    /**
     * Used by getUploadLimit until setMaxDayUploadTimes stores a value.
     */
    public static final int DEFAULT_MAX_DAY_UPLOAD_TIMES = 10;

    /**
     * These strings are the keys on disk; renaming one loses the value saved under the old name.
     */
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_CONFIG_URL = "config_url";
    private static final String KEY_CONFIG_JSON = "config_json";
    private static final String KEY_CATE_URL = "wp_cate_url";
    private static final String KEY_CATEGORIES_JSON = "categories_json";
    private static final String KEY_SEARCH_URL = "search_url";
    private static final String KEY_ABOUT_URL = "about_url";
    private static final String KEY_UPLOAD_EMAIL = "upload_email";
    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_PICK_DIALOG_SHOWN = "pick_dialog_shown";
    private static final String KEY_INSTAGRAM_CLIENT_ID = "instagram_clientid";
    private static final String KEY_INSTAGRAM_REDIRECT = "instagram_redirect";
    private static final String KEY_INSTAGRAM_SECRET = "instagram_secret";
    private static final String KEY_INSTAGRAM_ACCESS_TOKEN = "instagram_access_token";
    private static final String KEY_FLICKR_KEY = "flickr_key";
    private static final String KEY_FLICKR_SECRET = "flickr_secret";
    private static final String KEY_QQ_OPEN_ID = "qq_openid";
    private static final String KEY_QQ_TOKEN = "qq_token";
    private static final String KEY_QQ_TOKEN_EXPIRE_IN = "qq_token_expire_in";
    private static final String KEY_WALLPAPER_PLUS_PUB = "wallpaper_plus_pub";
    private static final String KEY_PUSH_INTERVAL_DAY = "push_interval_day";
    private static final String KEY_MAX_DAY_UPLOAD_TIMES = "max_day_upload_times";
    private static final String KEY_UPLOAD_TIMES = "upload_times";
    private static final String KEY_UPLOAD_DAY = "upload_day";

    private final SharedPreferences prefs;

    private AccessToken facebookToken;

    private Twitter twitter;

    private Oauth2AccessToken sinaToken;

    public AppPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public String getStringPref(String key) {
        return prefs.getString(key, null);
    }

    public void setStringPref(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a read right after
        // already sees the value; a null value removes the key.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Removes every stored setting.
     */
    public void clear() {
        // Only the stored keys go; the token objects held in this instance's fields stay set.
        prefs.edit().clear().apply();
    }

    public String getBaseUrl() {
        return prefs.getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public void setBaseUrl(String baseUrl) {
        setStringPref(KEY_BASE_URL, baseUrl);
    }

    public String getConfigUrl() {
        return prefs.getString(KEY_CONFIG_URL, DEFAULT_CONFIG_URL);
    }

    public void setConfigUrl(String configUrl) {
        setStringPref(KEY_CONFIG_URL, configUrl);
    }

    public void setConfigJson(String json) {
        setStringPref(KEY_CONFIG_JSON, json);
    }

    /**
     * The stored config JSON read as home page data; null when none is stored.
     */
    public HomeData getHomeData() {
        // A new Gson is built on each call, and a malformed stored value makes fromJson throw
        // JsonSyntaxException, which is not caught here.
        return new Gson().fromJson(getStringPref(KEY_CONFIG_JSON), HomeData.class);
    }

    public String getWpCateUrl() {
        return prefs.getString(KEY_CATE_URL, DEFAULT_CATE_URL);
    }

    public void setWpCateUrl(String cateUrl) {
        setStringPref(KEY_CATE_URL, cateUrl);
    }

    public void setCategoriesJson(String json) {
        setStringPref(KEY_CATEGORIES_JSON, json);
    }

    public void setSearchUrl(String searchUrl) {
        setStringPref(KEY_SEARCH_URL, searchUrl);
    }

    public void setAboutUrl(String aboutUrl) {
        setStringPref(KEY_ABOUT_URL, aboutUrl);
    }

    public String getUploadEmail() {
        return getStringPref(KEY_UPLOAD_EMAIL);
    }

    public void setUploadEmail(String uploadEmail) {
        setStringPref(KEY_UPLOAD_EMAIL, uploadEmail);
    }

    public String getSessionToken() {
        return getStringPref(KEY_SESSION_TOKEN);
    }

    public void setSessionToken(String sessionToken) {
        setStringPref(KEY_SESSION_TOKEN, sessionToken);
    }

    /**
     * Keeps the user's session for restoring at the next start (BaseActivity); null forgets it.
     */
    public void setLoginUser(ParseUser user) {
        // For a null user the token is stored as null, which removes the key, so getSessionToken
        // then returns null.
        setSessionToken(user == null ? null : user.getSessionToken());
    }

    /**
     * True until the pick-photo explanation has been shown once.
     */
    public boolean isPickDialogEnabled() {
        // The stored flag records that the dialog was shown, so it is inverted here and a missing
        // key means enabled.
        return !prefs.getBoolean(KEY_PICK_DIALOG_SHOWN, false);
    }

    public void markPickDialogShown() {
        prefs.edit().putBoolean(KEY_PICK_DIALOG_SHOWN, true).apply();
    }

    public String getInstagramClientId() {
        return getStringPref(KEY_INSTAGRAM_CLIENT_ID);
    }

    public void setInstagramClientId(String clientId) {
        setStringPref(KEY_INSTAGRAM_CLIENT_ID, clientId);
    }

    public String getInstagramRedirect() {
        return getStringPref(KEY_INSTAGRAM_REDIRECT);
    }

    public void setInstagramRedirect(String redirect) {
        setStringPref(KEY_INSTAGRAM_REDIRECT, redirect);
    }

    public String getInstagramSecret() {
        return getStringPref(KEY_INSTAGRAM_SECRET);
    }

    public void setInstagramAccessToken(String token) {
        setStringPref(KEY_INSTAGRAM_ACCESS_TOKEN, token);
    }

    public String getFlickrKey() {
        return getStringPref(KEY_FLICKR_KEY);
    }

    public void setFlickrKey(String key) {
        setStringPref(KEY_FLICKR_KEY, key);
    }

    public void setFlickrSecret(String secret) {
        setStringPref(KEY_FLICKR_SECRET, secret);
    }

    public AccessToken getFacebookToken() {
        return facebookToken;
    }

    public void setFacebookToken(AccessToken token) {
        facebookToken = token;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public void setTwitterToken(Twitter twitter) {
        this.twitter = twitter;
    }

    public Oauth2AccessToken getSinaToken() {
        return sinaToken;
    }

    public void setSinaToken(Oauth2AccessToken token) {
        sinaToken = token;
    }

    public void setQqOpenId(String openId) {
        setStringPref(KEY_QQ_OPEN_ID, openId);
    }

    public void setQqToken(String token) {
        setStringPref(KEY_QQ_TOKEN, token);
    }

    public void setQqTokenExpireIn(String expireIn) {
        setStringPref(KEY_QQ_TOKEN_EXPIRE_IN, expireIn);
    }

    public boolean isPlusPublic() {
        return prefs.getBoolean(KEY_WALLPAPER_PLUS_PUB, false);
    }

    public void setWallpaperPlusPub(boolean pub) {
        // Read back by isPlusPublic, which gives false until this has been called.
        prefs.edit().putBoolean(KEY_WALLPAPER_PLUS_PUB, pub).apply();
    }

    public void setPushIntervalDay(int days) {
        putInt(KEY_PUSH_INTERVAL_DAY, days);
    }

    /**
     * The most uploads allowed in one day.
     */
    public int getUploadLimit() {
        return getInt(KEY_MAX_DAY_UPLOAD_TIMES, DEFAULT_MAX_DAY_UPLOAD_TIMES);
    }

    public void setMaxDayUploadTimes(int times) {
        putInt(KEY_MAX_DAY_UPLOAD_TIMES, times);
    }

    /**
     * Uploads counted today; the count starts again at 0 on a new day.
     */
    public int getUploadCount() {
        // A missing day or one from an earlier day gives 0. Example: count 4 saved on an earlier
        // day reads as 0 today, and the old 4 stays on disk until addUploadTimes overwrites it.
        return today().equals(getStringPref(KEY_UPLOAD_DAY)) ? getInt(KEY_UPLOAD_TIMES, 0) : 0;
    }

    /**
     * Adds to today's count; a negative value takes back an upload that failed.
     */
    public void addUploadTimes(int times) {
        // Builds on getUploadCount, so on a new day the old count is dropped: adding 1 then stores
        // 1 under today. Count and day go in one edit so they change together, and no bound is
        // checked here.
        prefs.edit().putInt(KEY_UPLOAD_TIMES, getUploadCount() + times).putString(KEY_UPLOAD_DAY, today()).apply();
    }

    private static String today() {
        // The day turns at midnight in the device's default time zone; Locale.US keeps the digits
        // ASCII whatever the device language.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
