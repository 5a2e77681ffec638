/*
 * Checks that the user feed screen, opened for the author of the oldest Feed row, lists that
 * author's posts. The expected count comes straight from Parse, capped at 20. It is compared with
 * the adapter's data count once the first load has filled it.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserStateFragmentTest {
    /** One user's posts: the feed lists that user's Feed rows, as many as its first page holds. */
    @Test
    public void listsTheUsersPosts() throws Exception {
        // The oldest Feed row supplies a user who has at least one post, so the expected count is
        // never zero and the wait below can end.
        String userId = new ParseQuery<ParseObject>("Feed").orderByAscending("createdAt").getFirst()
                .getParseUser("user").getObjectId();
        ParseQuery<ParseObject> posts = new ParseQuery<ParseObject>("Feed").whereEqualTo("user",
                ParseObject.createWithoutData("_User", userId)).orderByDescending("createdAt");
        // The first page holds at most 20 rows, so a user with 35 posts expects 20 and one with 3
        // expects 3.
        int count = Math.min(20, posts.count());
        UserStateFragment.start(Robolectric.buildActivity(MainActivity.class).setup().get(), userId);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        UserStateFragment fragment = (UserStateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Ui.waitFor("the posts", 15000, () -> fragment.adapter.getDataCount() > 0);
        assertEquals(count, fragment.adapter.getDataCount());
    }
}
