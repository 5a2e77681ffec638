/*
 * Robolectric test that opens UserInfoActivity with only the objectId of a seed user read from the
 * Parse server. The name and counts on screen must therefore come from the activity's own fetch,
 * and they are compared with the stored columns.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.picbox.R;
import me.picbox.social.model.User;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /** A seed user's profile shows their name and counts from the server, with a follow button and no own menu. */
    @Test
    public void seedUserProfileShowsServerCounts() throws Exception {
        // getFirst needs a user with this name on the server; the test depends on that seed row.
        ParseObject mia = ParseQuery.getQuery("_User").whereEqualTo("name", "Mia").getFirst();
        User user = new User();
        user.objectId = mia.getObjectId();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("user", user)).setup().get();
        // The follow button becoming visible is the signal polled for, up to 10000 ms, before any
        // field is read.
        Ui.waitFor("the fetched profile", 10000, () -> activity.followBtn.getVisibility() == View.VISIBLE);
        assertEquals("Mia", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
        // userFollows shows the "fans" column and userFollowing shows the "follows" column, each
        // compared as the integer's text.
        assertEquals("" + mia.getInt("fans"), activity.userFollows.getText().toString());
        assertEquals("" + mia.getInt("follows"), activity.userFollowing.getText().toString());
        assertEquals("" + mia.getInt("points"), activity.userIntergration.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }
}
