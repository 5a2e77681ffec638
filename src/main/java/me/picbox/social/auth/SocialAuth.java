/*
 * Keeps sign-in state in static fields shared with the provider listeners: the two result
 * callbacks, the QQ client and Facebook callback manager made by initSocialSdks, and the current
 * Weibo SSO handler. initSocialSdks has to run before any QQ login or updateQqUserInfo, since
 * those use qqClient unchecked. After a Parse sign-in, the update methods fill the user's name,
 * avatar and sex from the provider's profile.
 */
package me.picbox.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.parse.LogInCallback;
import com.parse.ParseFacebookUtils;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.parse.internal.AsyncCallback;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.tauth.Tencent;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

import java.util.Arrays;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;

/**
 * The sign-in hub. loginWithProvider with a LogInCallback signs in to Parse through "facebook",
 * "twitter", "qq", "sina" or "instagram" and reports to loginCallback; with an AsyncCallback it
 * only fetches a provider token for sharing and reports to tokenCallback. Only the last started
 * login of each kind is reported. Activity results go through onLoginActivityResult.
 */
public class SocialAuth {
    /**
     * Set when each LogInCallback login starts. InstagramParseLoginListener reads it only when its
     * result arrives, so that result goes to whichever callback is current then.
     */
    public static LogInCallback loginCallback;
    public static AsyncCallback tokenCallback;
    public static Tencent qqClient;
    static CallbackManager facebookCallbackManager;
    /**
     * Replaced on every Weibo login and kept so onLoginActivityResult hands the SSO screen's
     * result to the handler that started it.
     */
    static SsoHandler weiboSsoHandler;

    /**
     * Runs once from the application's onCreate, after its preferences exist.
     */
    public static void initSocialSdks(Context context) {
        ParseTwitterUtils.initialize(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
        qqClient = Tencent.createInstance(context.getString(R.string.qq_app_id), context.getApplicationContext());
        facebookCallbackManager = CallbackManager.Factory.create();
        // Facebook results from LoginManager, such as the publish-permission request in the token
        // flow, reach FacebookAuthListener through this manager once onLoginActivityResult
        // forwards them.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookAuthListener(BaseApplication.getInstance().getConfiguration()));
    }

    public static void loginWithProvider(String provider, Activity activity, LogInCallback callback) {
        // Stored before the provider branch, so even an unknown provider that throws has already
        // replaced the previous callback.
        loginCallback = callback;
        AppPrefs configuration = BaseApplication.getInstance().getConfiguration();
        if ("facebook".equals(provider)) {
            ParseFacebookUtils.logInWithReadPermissionsInBackground(activity, Arrays.asList("public_profile", "email"), new FacebookParseLoginCallback(configuration));
        } else if ("twitter".equals(provider)) {
            ParseTwitterUtils.logIn(activity, new TwitterParseLoginCallback(configuration, activity));
        } else if ("qq".equals(provider)) {
            qqClient.login(activity, "all", new QqParseLoginListener(configuration));
        } else if ("sina".equals(provider)) {
            // A new handler per login; the old one is dropped, so a later activity result reaches
            // only this one.
            weiboSsoHandler = new SsoHandler(activity, weiboAuthInfo(activity));
            weiboSsoHandler.authorize(new WeiboParseLoginListener(activity));
        } else if ("instagram".equals(provider)) {
            // Instagram runs in its own auth dialog and needs no activity result; the listener
            // turns the access token into a Parse login.
            new InstagramLogin(activity, new InstagramParseLoginListener(activity)).showAuthDialog();
        } else {
            throw new IllegalArgumentException("Unknown provider " + provider);
        }
    }

    public static void loginWithProvider(String provider, Activity activity, AsyncCallback callback) {
        tokenCallback = callback;
        AppPrefs configuration = BaseApplication.getInstance().getConfiguration();
        if ("facebook".equals(provider)) {
            // Only asks for publish permission; the outcome reaches the FacebookAuthListener
            // registered in initSocialSdks.
            LoginManager.getInstance().logInWithPublishPermissions(activity, Arrays.asList("publish_actions"));
        } else if ("twitter".equals(provider)) {
            ParseTwitterUtils.getTwitter().authorize(activity, new TwitterAuthListener(configuration));
        } else if ("qq".equals(provider)) {
            qqClient.login(activity, "all", new QqAuthListener(configuration));
        } else if ("sina".equals(provider)) {
            weiboSsoHandler = new SsoHandler(activity, weiboAuthInfo(activity));
            weiboSsoHandler.authorize(new WeiboAuthCallback());
        } else {
            throw new IllegalArgumentException("Unknown provider " + provider);
        }
    }

    /**
     * Every activity result may belong to a provider's sign-in screen; each SDK ignores codes
     * that are not its own.
     */
    public static void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results go to both the Parse helper (sign-in) and the callback manager (publish
        // permission), since either flow may be waiting.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (qqClient != null) {
            qqClient.onActivityResult(requestCode, resultCode, data);
        }
        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Copies the QQ nickname, gender and avatar into the user and saves it. A null user (failed
     * login) is skipped.
     */
    public static void updateQqUserInfo(ParseUser user) {
        if (user == null) return;
        qqClient.requestAsync("user/get_simple_userinfo", null, "GET", new QqUserInfoListener(user), null);
    }

    public static void updateSinaUserInfo(Activity activity, ParseUser user) {
        if (user == null) return;
        // Uses the Weibo token saved in the app preferences, so a Weibo login must have stored it
        // first; its uid must be decimal or parseLong throws.
        Oauth2AccessToken token = BaseApplication.getInstance().getConfiguration().getSinaToken();
        new UsersAPI(activity, activity.getString(R.string.weibo_app_key), token).show(Long.parseLong(token.getUid()), new ProfileRequestListener(user, "screen_name", "avatar_large"));
    }

    public static void updateTwitterUserInfo(Activity activity, ParseUser user) {
        if (user == null) return;
        // Looks up the Twitter user id that ParseTwitterUtils holds after sign-in; the reply's
        // name and profile_image_url fill the user.
        HttpGet request = new HttpGet(activity.getString(R.string.twitter_api_url) + "/users/show.json?user_id=" + ParseTwitterUtils.getTwitter().getUserId());
        new SocialRequester(activity).runAsyncTask(request, new ProfileRequestListener(user, "name", "profile_image_url"));
    }

    /**
     * Makes the signed-in Twitter account follow the app's own account.
     */
    public static void followTwitter(Activity activity) {
        HttpPost request = new HttpPost(activity.getString(R.string.twitter_api_url) + "/friendships/create.json?screen_name=" + activity.getString(R.string.twitter_follow_screen_name) + "&follow=true");
        // With a null user the listener discards the reply, and failures are logged only with
        // DebugFlags.
        new SocialRequester(activity).runAsyncTask(request, new ProfileRequestListener(null, null, null));
    }

    /**
     * Shared by both Weibo flows: app key and redirect URL from resources, scope "all".
     */
    static AuthInfo weiboAuthInfo(Context context) {
        return new AuthInfo(context, context.getString(R.string.weibo_app_key), context.getString(R.string.weibo_redirect_url), "all");
    }
}
