/*
 * Drives login end to end under Robolectric: each test opens a screen that asks for login and
 * answers the provider sheet through SignIn. It then polls through Ui until the toast, the Parse
 * session and the server's _User row all agree. The authorize-page tests take the AuthDialog's
 * WebView, fetch its page without following redirects, and hand the resulting URL to the WebView
 * client by hand. Other tests cover a restart that wipes the Parse state, and the upload screen's
 * share switches, which must get provider tokens without creating a Parse session. The tests share
 * the process-wide current ParseUser and the latest toast and dialog shadows.
 */
package me.picbox.social.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseTestReset;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.UserInfoActivity;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.UploadFragment;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

/** Log in from a screen that asks for it (the logged-out profile), with each provider the sheet offers. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /**
     * The empty Intent leaves the profile logged out, and tapping the avatar must show the login
     * sheet, since SignIn.pick and clickProvider throw when no sheet is showing.
     */
    private UserInfoActivity askToLogIn() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.userAvatar).performClick();
        return activity;
    }

    /** The profile (the caller) carries on and shows the signed-in user; the device model was saved. */
    private void assertCarriesOn(UserInfoActivity activity) throws Exception {
        // Each check is polled separately with its own 10 s limit, because the toast, the name
        // label and the server field are updated at different times.
        Ui.waitFor("the success toast", 10000, () -> activity.getString(R.string.login_succ).equals(ShadowToast.getTextOfLatestToast()));
        ParseUser user = ParseUser.getCurrentUser();
        assertNotNull(user.getSessionToken());
        // Passes once the label no longer shows the login prompt, whatever name replaced it.
        Ui.waitFor("the profile to show the signed-in user", 10000, () -> !activity.getString(R.string.user_login)
                .equals(((TextView) activity.findViewById(R.id.userName)).getText().toString()));
        // Reads deviceModel through a query on _User by the signed-in user's id.
        Ui.waitFor("the device model on the server", 10000, () ->
                ParseQuery.getQuery("_User").get(user.getObjectId()).getString("deviceModel") != null);
    }

    @Test
    public void facebook() throws Exception {
        UserInfoActivity activity = askToLogIn();
        SignIn.pick(R.id.menu_facebook);
        assertCarriesOn(activity);
    }

    @Test
    public void twitter() throws Exception {
        UserInfoActivity activity = askToLogIn();
        SignIn.pick(R.id.menu_twitter);
        assertCarriesOn(activity);
    }

    /** QQ: the stored avatar is a picture the server serves, and the main screen starts again with that user. */
    @Test
    public void qq() throws Exception {
        UserInfoActivity activity = askToLogIn();
        SignIn.pick(R.id.menu_qq);
        assertCarriesOn(activity);
        String id = ParseUser.getCurrentUser().getObjectId();
        // A one-slot array lets the lambda hand the avatar URL out, since a lambda may not assign
        // a local variable.
        String[] avatar = new String[1];
        Ui.waitFor("the QQ profile on the server", 10000, () ->
                (avatar[0] = ParseQuery.getQuery("_User").get(id).getString("avatar")) != null);
        // Fetching the URL and requiring an image/png content type means the stored value must
        // point at a picture that is actually served.
        assertEquals("image/png", new URL(avatar[0]).openConnection().getContentType());
        // A newly built MainActivity must pick up the same user: the drawer's name label must
        // equal the user's name field.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ParseUser.getCurrentUser().getString("name"),
                ((TextView) main.findViewById(R.id.default_profile_name)).getText().toString());
        ImageView sex = (ImageView) main.findViewById(R.id.drawer_sex);
        // Uses waitForClock because the icon arrives through delayed messages, which run only when
        // Robolectric's clock moves on.
        Ui.waitForClock("the sex icon", 10000, () -> sex.getDrawable() != null);
    }

    /** The authorize page of the stand-in server redirects with a code; the WebView's redirect completes the login. */
    @Test
    public void instagram() throws Exception {
        UserInfoActivity activity = askToLogIn();
        AuthDialog dialog = openAuthPage();
        // The shadow WebView only records the URL it was asked to load, so the authorize page is
        // fetched here directly.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(dialog.webView).getLastLoadedUrl()).openConnection();
        // Redirects must not be followed, or getHeaderField would read the final page's headers
        // and lose the Location that carries the code.
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        // The message argument prints the actual redirect URL if it lacks a state parameter.
        assertTrue(redirect, redirect.contains("state="));
        // Passing the redirect to the dialog's WebViewClient stands in for the WebView's own
        // navigation, so the app's client parses the callback and finishes the login.
        shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView, redirect);
        assertCarriesOn(activity);
    }

    /** Declining on the authorize page: the user stays logged out and is told. */
    @Test
    public void cancelledLogin() throws Exception {
        UserInfoActivity activity = askToLogIn();
        AuthDialog dialog = openAuthPage();
        // An error=access_denied redirect to REDIRECT_URI is what a declined authorization sends,
        // so the client must report a failed login.
        shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView,
                InstagramLogin.REDIRECT_URI + "?error=access_denied&error_description=cancelled");
        Ui.waitFor("the failure toast", 10000, () -> activity.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ParseUser.getCurrentUser());
        assertEquals(activity.getString(R.string.user_login), ((TextView) activity.findViewById(R.id.userName)).getText().toString());
    }

    /**
     * Polls for both the AuthDialog and its webView field because callers dereference webView
     * straight away.
     */
    private AuthDialog openAuthPage() throws Exception {
        SignIn.clickProvider(R.id.menu_instagram);
        Ui.waitFor("the authorize page", 10000, () -> ShadowDialog.getLatestDialog() instanceof AuthDialog
                && ((AuthDialog) ShadowDialog.getLatestDialog()).webView != null);
        return (AuthDialog) ShadowDialog.getLatestDialog();
    }

    /** After a restart with the Parse cache gone, the saved session token brings the user back. */
    @Test
    public void restartRestoresSession() throws Exception {
        String id = SignIn.logIn(askToLogIn(), R.id.menu_facebook).getObjectId();
        // The reset and the deleted ParseOfflineStore database remove the Parse state; onCreate
        // then initializes the application again, as a cold start would.
        ParseTestReset.reset();
        RuntimeEnvironment.getApplication().deleteDatabase("ParseOfflineStore");
        RuntimeEnvironment.getApplication().onCreate();
        // Confirms the wipe worked, so a user appearing later can only come from the app's restore
        // path.
        assertNull(ParseUser.getCurrentUser());
        // Opening the profile must trigger the restore; this wait allows 20 s, twice the others.
        Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup();
        Ui.waitFor("the session to come back", 20000, () -> ParseUser.getCurrentUser() != null
                && id.equals(ParseUser.getCurrentUser().getObjectId()));
    }

    /** The upload screen's share switches get a provider token only: no Parse login. */
    @Test
    public void shareSwitchesGetTokensOnly() throws Exception {
        // FragmentContainerActivity reads the fragment class name and a ParamMap of arguments from
        // its extras.
        ParamMap params = new ParamMap();
        params.put(UploadFragment.IMAGE_RES_KEY, "/sdcard/picture.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("className", UploadFragment.class.getName()).putExtra("args", params);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        Ui.settle(300);
        CompoundButton twitter = (CompoundButton) activity.findViewById(R.id.switch_share_to_twitter);
        CompoundButton facebook = (CompoundButton) activity.findViewById(R.id.switch_share_to_facebook);
        // Checking each switch must obtain that provider's token; the settle gives the work time
        // to finish before the switches are asserted still on.
        twitter.setChecked(true);
        facebook.setChecked(true);
        Ui.settle(300);
        assertTrue(twitter.isChecked() && facebook.isChecked());
        // Both tokens end up in the app's configuration, while the null current user shows that no
        // Parse login took place.
        assertNotNull(BaseApplication.getInstance().getConfiguration().getTwitter().getAuthToken());
        assertNotNull(BaseApplication.getInstance().getConfiguration().getFacebookToken().getToken());
        assertNull(ParseUser.getCurrentUser());
    }
}
