/*
 * Checks that a new follower appears in a followed user's followers list. The test opens the
 * profile of the server user named Lena and signs in. It saves a Follow object pointing at her and
 * opens her followers list from the profile's count. It then polls the list's texts for the
 * signed-in user's name. A finally block calls the "unfollow" cloud function so the follow is
 * undone even when the check fails.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserFollowersFragmentTest {

    /** A follower shows in the followed user's followers list, opened from the profile's count. */
    @Test
    public void followersListShowsFollower() throws Exception {
        ParseObject lena = ParseQuery.getQuery("_User").whereEqualTo("name", "Lena").getFirst();
        // The profile receives a User that holds only the objectId; the rest is left for the
        // profile to load.
        User user = new User();
        user.objectId = lena.getObjectId();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("user", user)).setup().get();
        SignIn.logIn(profile);
        // Fetches the signed-in user's name from the server, since that is the text the followers
        // list should show.
        String me = ParseUser.getCurrentUser().fetch().getString("name");
        ParseObject follow = new ParseObject("Follow");
        // The saved Follow sets only the "follow" field, pointing at Lena.
        follow.put("follow", lena);
        follow.save();
        try {
            // The follow button becoming visible is used as the sign that the profile has loaded.
            Ui.waitFor("the fetched profile", 10000, () -> profile.findViewById(R.id.followBtn).getVisibility() == View.VISIBLE);
            profile.findViewById(R.id.userFollows).performClick();
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertEquals(UserFollowersFragment.class.getName(), next.getStringExtra("className"));
            // The activity is set up but not made visible, so the poll below sizes its window
            // itself.
            FragmentContainerActivity list = Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
            Ui.waitFor("the follower in the list", 15000, () -> {
                View root = list.getWindow().getDecorView();
                // Each poll measures the decor view to exactly 1080x1920 and lays it out at that
                // size. This lets rows that arrived since the last poll appear in the view tree
                // before the texts are gathered.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                List<String> texts = new ArrayList<>();
                Ui.texts(root, texts);
                return texts.contains(me);
            });
        } finally {
            // Calls the "unfollow" cloud function with Lena's id, so the follow saved above is
            // removed and later runs do not start with it.
            ParseCloud.callFunction("unfollow", Collections.singletonMap("userid", lena.getObjectId()));
        }
    }
}
