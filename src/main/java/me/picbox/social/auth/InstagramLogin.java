/*
 * Coordinates Instagram login. The constructor reads the client id, secret and redirect URI from
 * app configuration, restores any saved access token, and builds the authorize URL and the
 * AuthDialog. showAuthDialog starts the flow. The dialog's code reaches onAuthorized through
 * InstagramAuthBridge, which hands code and state to the instagramCallback cloud function.
 * LoginCallback then stores the returned token and notifies the listener. Session data lives in
 * SessionStore, which the callbacks share through package-private fields.
 */
package me.picbox.social.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.parse.ParseCloud;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;

public class InstagramLogin {

    /**
     * Static, so every constructor call overwrites it with the configured redirect URI.
     */
    public static String REDIRECT_URI = "";

    private static final String AUTHORIZE_URL = "/oauth/authorize/";
    private static final String TOKEN_URL = "/oauth/access_token";
    private static final String API_URL = "/v1";
    public static final int REQUEST_LOGIN = 10008;
    public static final int REQUEST_LOGOUT = 10018;
    public static final int NO_REQUEST = -1;
    private static final String LOG_TAG = "wallpaper";

    /**
     * Message codes for LoginHandler. For what == MSG_LOGIN_RESULT, arg1 carries a failure code;
     * any other what is treated as success.
     */
    static int MSG_LOGIN_DONE = 0;
    static int MSG_LOGIN_RESULT = 1;

    private String authorizeUrl;
    private AuthDialog authDialog;
    LoginListener listener;
    private Context context;
    SessionStore sessionStore;
    /**
     * The Handler binds to the Looper of the thread that constructs this object.
     */
    Handler handler = new LoginHandler(this);
    ProgressDialog progressDialog;

    String accessToken;
    String clientSecret;
    String clientId;

    public static void fetchUserInfo() {
        new UserInfoFetcher().start();
    }

    public InstagramLogin(Context context, LoginListener listener) {
        AppPrefs configuration = BaseApplication.getInstance()
                .getConfiguration();
        clientId = configuration.getInstagramClientId();
        clientSecret = configuration.getInstagramSecret();
        this.context = context;
        sessionStore = new SessionStore(context);

        // A saved non-null token makes isLoggedIn true right after construction.
        accessToken = sessionStore.getAccessToken();
        REDIRECT_URI = configuration.getInstagramRedirect();
        // Example: with API base B and client id X this gives
        // B/oauth/authorize/?client_id=X&redirect_uri=...&response_type=code&..., so AuthDialog
        // can append &state=.
        authorizeUrl = context.getString(R.string.instagram_api_url) + AUTHORIZE_URL
                + "?client_id="
                + clientId
                + "&redirect_uri="
                + REDIRECT_URI
                + "&response_type=code&display=touch&scope=likes+comments+relationships";
        this.listener = listener;
        InstagramAuthBridge callback = new InstagramAuthBridge(this);
        authDialog = new AuthDialog(context, authorizeUrl, callback);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
    }

    private void requestAccessToken(String code) {
        progressDialog.setMessage("Getting access token ...");
        progressDialog.show();
        new AccessTokenFetcher(this, code).start();
    }

    /**
     * Called from InstagramAuthBridge. The Parse result arrives in LoginCallback, which dismisses
     * progressDialog, so that dialog must already exist even though this method does not show it.
     */
    final void onAuthorized(String code, String state) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        params.put("state", state);
        ParseCloud.callFunctionInBackground("instagramCallback", params,
                new LoginCallback(this));
    }

    /**
     * Reads every line and joins the lines with no separator, so line breaks are dropped. A null
     * stream yields an empty string, and the stream is closed even if reading throws.
     */
    static String readStream(InputStream in) throws IOException {
        String response = "";
        if (in != null) {
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                BufferedReader rd = new BufferedReader(
                        new InputStreamReader(in));
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                rd.close();
            } finally {
                in.close();
            }
            response = sb.toString();
        }
        return response;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public boolean isLoggedIn() {
        return accessToken != null;
    }

    public String getUsername() {
        return sessionStore.getUsername();
    }

    public String getUserId() {
        return sessionStore.getUserId();
    }

    public String getFullName() {
        return sessionStore.getFullName();
    }

    public void showAuthDialog() {
        authDialog.show();
    }

    /**
     * Clears the stored username, id, name and token only when a token is held in memory.
     */
    public void logout() {
        if (accessToken != null) {
            sessionStore.clearSession();
            accessToken = null;
        }
    }

}
