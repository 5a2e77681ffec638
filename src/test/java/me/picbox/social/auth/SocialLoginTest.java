package me.picbox.social.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.picbox.R;
import me.picbox.activity.UserInfoActivity;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private void logInFromProfile(int item) throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.userAvatar).performClick();
        ParseUser user = SignIn.pick(item);
        assertNotNull(user.getSessionToken());
        Ui.waitFor("the profile to show the logged-in user", 10000, () ->
                user.getString("name") != null && user.getString("name").equals(
                        ((TextView) activity.findViewById(R.id.userName)).getText().toString()));
    }

    @Test
    public void facebook() throws Exception {
        logInFromProfile(R.id.menu_facebook);
    }
}
