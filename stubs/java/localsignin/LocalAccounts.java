/*
 * Support for the sign-in stand-ins (Facebook, Twitter, Tencent QQ, Sina Weibo and the Parse
 * sign-in helpers under stubs/java), standing in for the providers' own account services: each
 * provider "authorizes" one local account at once. The token for an account is
 * "local-<authType>-<id>"; the stand-in backend's auth adapters accept exactly that pair.
 * Parse logins go through the real Parse SDK's ParseUser.logInWithInBackground(authType, authData)
 * with authData {id, access_token} (plus any provider fields passed in). Each account's picture
 * is a solid square from the stand-in server's image route, which the setting avatar_url in
 * localsignin/local_accounts.properties (stubs/resources/) points at.
 */
package localsignin;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import bolts.Continuation;
import bolts.Task;

public final class LocalAccounts {

    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";
    public static final String QQ = "qq";
    public static final String SINA = "sina";
    public static final String THIRDPARTY = "thirdparty";

    /** Seconds a local token stays valid. */
    public static final long EXPIRES_IN = 60L * 60 * 24 * 60;

    private LocalAccounts() {
    }

    /** The id of the provider's local account. */
    public static String id(String provider) {
        if (FACEBOOK.equals(provider)) return "100000000000001";
        if (TWITTER.equals(provider)) return "200000000000001";
        if (QQ.equals(provider)) return "30000000000000000000000000000001";
        if (SINA.equals(provider)) return "4000000001";
        return "local-" + provider;
    }

    /** The display name of the provider's local account. */
    public static String name(String provider) {
        return "Local " + provider + " user";
    }

    /** The URL of the provider's local account picture, in a colour of its own. */
    public static String avatar(String provider) {
        Properties settings = new Properties();
        InputStream in = LocalAccounts.class.getClassLoader().getResourceAsStream("localsignin/local_accounts.properties");
        try {
            settings.load(in);
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read localsignin/local_accounts.properties", e);
        }
        return settings.getProperty("avatar_url") + "/" + String.format("%06x", id(provider).hashCode() & 0xffffff) + "/160x160.png";
    }

    public static String token(String authType, String id) {
        return "local-" + authType + "-" + id;
    }

    /** authData {id, access_token} for an account id. */
    public static Map<String, String> authData(String authType, String id) {
        Map<String, String> authData = new HashMap<String, String>();
        authData.put("id", id);
        authData.put("access_token", token(authType, id));
        return authData;
    }

    /**
     * Logs in (signing up on first use) through the Parse SDK and reports on the main thread.
     */
    public static void logIn(String authType, Map<String, String> authData, final LogInCallback callback) {
        Task<ParseUser> task = ParseUser.logInWithInBackground(authType, authData);
        if (callback == null) {
            return;
        }
        task.continueWith(new Continuation<ParseUser, Void>() {
            @Override
            public Void then(Task<ParseUser> t) {
                ParseException error = null;
                if (t.isFaulted()) {
                    Exception e = t.getError();
                    error = e instanceof ParseException ? (ParseException) e
                            : new ParseException(ParseException.OTHER_CAUSE, String.valueOf(e.getMessage()));
                } else if (t.isCancelled()) {
                    error = new ParseException(ParseException.OTHER_CAUSE, "Login cancelled");
                }
                callback.done(error == null ? t.getResult() : null, error);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
