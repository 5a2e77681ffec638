package me.picbox.testing;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.parse.ParseUser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import me.picbox.R;
import me.picbox.social.model.User;

/**
 * Test-only: logs in through the app's own path. The login bottom sheet that User.login (or any
 * of its callers) shows is answered by clicking a provider in it; the sign-in stand-ins then
 * authorize their local account and the Parse session starts against the stand-in server.
 */
public final class SignIn {
    private SignIn() {
    }

    /** Logs in from the activity with the local Facebook account; returns the session user. */
    public static ParseUser logIn(Activity activity) throws Exception {
        return logIn(activity, R.id.menu_facebook);
    }

    /** User.login(activity, null), then picks the provider's item (R.id.menu_facebook, menu_twitter, ...). */
    public static ParseUser logIn(Activity activity, int providerItemId) throws Exception {
        User.login(activity, null);
        return pick(providerItemId);
    }

    /** Clicks the provider's item in the login sheet shown last and waits for the session and the caller's callback. */
    public static ParseUser pick(int providerItemId) throws Exception {
        clickProvider(providerItemId);
        String signedIn = RuntimeEnvironment.getApplication().getString(R.string.login_succ);
        Ui.waitFor("a Parse session and the login callback", 20000, () -> ParseUser.getCurrentUser() != null
                && ParseUser.getCurrentUser().getSessionToken() != null && signedIn.equals(ShadowToast.getTextOfLatestToast()));
        Ui.settle(100);
        return ParseUser.getCurrentUser();
    }

    /** Ends the current user's session on the server; the app still holds it, so its next request fails. */
    public static void endSession() throws Exception {
        HttpURLConnection logout = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("X-Parse-Application-Id", "picbox");
        logout.setRequestProperty("X-Parse-REST-API-Key", "picbox-client");
        logout.setRequestProperty("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
        if (logout.getResponseCode() != 200) {
            throw new AssertionError("logout answered " + logout.getResponseCode());
        }
    }

    /** Clicks the provider's item in the login sheet shown last, waiting for nothing. */
    public static void clickProvider(int providerItemId) throws Exception {
        Ui.settle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet == null || !sheet.isShowing()) {
            throw new AssertionError("no login sheet is showing");
        }
        AdapterView<?> grid = find(sheet.getWindow().getDecorView());
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.getItemAtPosition(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == providerItemId) {
                grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("the login sheet offers no item " + providerItemId);
    }

    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
