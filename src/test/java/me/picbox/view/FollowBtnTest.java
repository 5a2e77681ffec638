/*
 * Exercises FollowBtn on a user's profile against the Parse server. A logged-out tap must open the
 * login sheet; after sign-in, a follow and then an unfollow must each change the Follow rows on
 * the server. They must also update every FollowBtn bound to that user, including a second one
 * built by hand. follows counts the Follow rows from the current user to a given user, and click
 * finds a TextView by its text in a view tree and clicks it.
 */
package me.picbox.view;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import me.picbox.R;
import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class FollowBtnTest {

    static int follows(ParseObject user) throws Exception {
        return ParseQuery.getQuery("Follow").whereEqualTo("user", ParseUser.getCurrentUser())
                .whereEqualTo("follow", user).count();
    }

    /** Logged out, follow asks for login; then follow and unfollow change the server and every button of that user. */
    @Test
    public void followThenUnfollow() throws Exception {
        // Ravi must already exist on the server, since getFirst throws when the query matches
        // nothing.
        ParseObject ravi = ParseQuery.getQuery("_User").whereEqualTo("name", "Ravi").getFirst();
        // Only objectId is set, so the profile has to load the rest of the user itself.
        User user = new User();
        user.objectId = ravi.getObjectId();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("user", user)).setup().get();
        FollowBtn button = (FollowBtn) activity.findViewById(R.id.followBtn);
        Ui.waitFor("the follow button", 10000, () -> button.getVisibility() == View.VISIBLE);
        // This first tap, made while logged out, only opens the login sheet, which pick answers
        // with Facebook.
        button.performClick();
        SignIn.pick(R.id.menu_facebook);
        // Removes any follow already on the server so that the counts below start from 0.
        if (follows(ravi) > 0) {
            ParseCloud.callFunction("unfollow", Collections.singletonMap("userid", ravi.getObjectId()));
        }
        // A second button bound to the same user and added to the layout shows whether a change
        // made through one button reaches the others.
        FollowBtn other = new FollowBtn(activity);
        other.bindUser(activity, user);
        ((ViewGroup) button.getParent()).addView(other);
        String follow = activity.getString(R.string.follow_btn_follow);
        String followed = activity.getString(R.string.follow_btn_followed);

        button.performClick();
        Ui.waitFor("the follow on the server", 10000, () -> follows(ravi) == 1);
        Ui.waitFor("both buttons to show followed", 10000, () -> followed.equals(other.getText().toString()));
        assertEquals(followed, button.getText().toString());

        button.performClick();
        // Tapping a followed button opens a dialog, and the unfollow is confirmed by clicking its
        // item with the unfollow text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.follow_btn_unfollow));
        Ui.waitFor("the unfollow on the server", 10000, () -> follows(ravi) == 0);
        Ui.waitFor("both buttons to show follow", 10000, () -> follow.equals(other.getText().toString()));
        assertEquals(follow, button.getText().toString());
    }

    /**
     * Depth-first search that clicks the first TextView whose whole text equals the given string
     * and returns true; it returns false when none matches.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
