/*
 * Checks the edit-profile screen. openEditScreen signs in from a profile opened without a user and
 * reaches the edit screen through the avatar. The nickname test enters a new name in the dialog,
 * waits until the server stores it, and checks that a freshly opened profile shows it. The log-out
 * test waits until the main screen is started and then checks that the edit screen is finishing
 * and that the Parse user, the application's user and the stored session token are all cleared.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.base.BaseApplication;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUpdateFragmentTest {

    /** Logs in from the profile, then opens the edit screen from the own avatar. */
    private FragmentContainerActivity openEditScreen() throws Exception {
        // The intent carries no "user" extra, so the profile opens without a given user.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        // The first avatar tap, made while signed out, brings up the sign-in choice; SignIn.pick
        // picks the Facebook item.
        profile.findViewById(R.id.userAvatar).performClick();
        SignIn.pick(R.id.menu_facebook);
        // The second tap, now signed in, opens the edit screen. Its intent names
        // UserInfoUpdateFragment in the "className" extra.
        profile.findViewById(R.id.userAvatar).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserInfoUpdateFragment.class.getName(), next.getStringExtra("className"));
        return Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
    }

    @Test
    public void editNicknameThenReload() throws Exception {
        FragmentContainerActivity edit = openEditScreen();
        // The modulo keeps at most five digits, for example 123456789 % 100000 = 56789, which
        // gives "Nick 56789".
        String name = "Nick " + System.currentTimeMillis() % 100000;
        edit.findViewById(R.id.update_user_name).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        String id = ParseUser.getCurrentUser().getObjectId();
        // Polls the server's _User row for the current id until its name field equals the new
        // name.
        Ui.waitFor("the new name on the server", 10000, () -> name.equals(ParseQuery.getQuery("_User").get(id).getString("name")));
        UserInfoActivity reloaded = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("user", BaseApplication.getInstance().getCurrentUser())).setup().get();
        Ui.waitFor("the new name on the profile", 10000, () -> name.equals(((TextView) reloaded.findViewById(R.id.userName)).getText().toString()));
    }

    @Test
    public void logOutEndsSession() throws Exception {
        FragmentContainerActivity edit = openEditScreen();
        edit.findViewById(R.id.login_out_btn).performClick();
        Ui.waitFor("the main screen", 10000, () -> {
            // peekNextStartedActivity does not remove the intent, so repeated polls keep seeing
            // the same pending launch.
            Intent next = shadowOf(edit).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(edit.isFinishing());
        assertNull(ParseUser.getCurrentUser());
        assertNull(BaseApplication.getInstance().getCurrentUser());
        // Logging out must also clear the session token kept in the application's configuration,
        // not only the user objects.
        assertNull(BaseApplication.getInstance().getConfiguration().getSessionToken());
    }
}
