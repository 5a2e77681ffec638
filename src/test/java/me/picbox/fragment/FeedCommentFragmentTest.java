/*
 * Tests a wallpaper's comments screen against the Parse backend. Each test signs in, publishes a
 * fresh wallpaper whose feed holds one stored comment, and opens the screen for it. Helpers read
 * rendered rows by scrolling the RecyclerView to a position. They count stored comments through
 * the fetchFeedInfo cloud function. Each check compares what is on screen, the activity result and
 * the server count. The tests cover a posted comment appearing first and persisting, blank or
 * refused comments being dropped, and a refused next page being loaded on a later try.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class FeedCommentFragmentTest {

    /** A wallpaper's comments screen, opened with the extras startForWallpaper writes. */
    private static FeedCommentFragment open(String wid) throws Exception {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_WALLPAPER_ID, wid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("className", FeedCommentFragment.class.getName()).putExtra("args", params);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        FeedCommentFragment f = (FeedCommentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentContainerActivity.FRAGMENT_TAG);
        // Returns only once the adapter's mode is no longer 1, polling for up to 20000 ms, so
        // callers read rows from whatever the first load produced.
        Ui.waitFor("the comments", 20000, () -> f.adapter.getMode() != 1);
        return f;
    }

    /** A signed-in user's new wallpaper that already has one comment. */
    private static String commentedWallpaper() throws Exception {
        StateContentFragmentTest.signIn();
        // publish returns the new Feed's id, and fetch loads its fields so that the wallpaper
        // pointer read below is available. The nanoTime suffix keeps each run's wallpaper
        // distinct.
        ParseObject feed = ParseObject.createWithoutData("Feed", StateContentFragmentTest.publish("comments " + System.nanoTime()));
        feed.fetch();
        ParseObject comment = new ParseObject("FeedComment");
        comment.put("feed", feed);
        comment.put("content", "first");
        comment.save();
        // The screen is opened by wallpaper id, not feed id, so the pointer's id is what callers
        // need.
        return feed.getParseObject("wallpaper").getObjectId();
    }

    private static View row(FeedCommentFragment f, int position) throws Exception {
        // Scrolling first lets the list bind a holder for the position;
        // findViewHolderForAdapterPosition returns null for a position without a laid-out view,
        // and the 200 ms settle gives layout time to run.
        f.recyclerView.scrollToPosition(position);
        Ui.settle(200);
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String content(FeedCommentFragment f, int position) throws Exception {
        return ((TextView) row(f, position).findViewById(R.id.user_content)).getText().toString();
    }

    private static int comments(String wid) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("wid", wid);
        // The stored count comes back under comments; casting through Number accepts whichever
        // numeric type the response decodes to.
        return ((Number) ParseCloud.<Map<String, Object>>callFunction("fetchFeedInfo", params).get("comments")).intValue();
    }

    @Test
    public void postedCommentShowsFirstAndComesBackFromTheServer() throws Exception {
        String wid = commentedWallpaper();
        FeedCommentFragment f = open(wid);
        // With a single stored comment, row 0 is that first comment.
        assertEquals("first", content(f, 0));
        String text = "comment " + System.nanoTime();
        f.wpCommentEditText.setText(text);
        f.wpCommentSendButton.performClick();
        // Sending grows the list from 1 to 2, and the new text must take position 0, above the
        // older comment.
        Ui.waitFor("the comment in the list", 20000, () -> f.adapter.getDataCount() == 2);
        assertEquals(text, content(f, 0));
        Intent result = shadowOf(f.getActivity()).getResultIntent();
        assertTrue(result.getBooleanExtra("isSendComment", false));
        // The result intent reports to the opener that a comment was sent, and how many: 1 here.
        assertEquals(1, result.getIntExtra("sendCommentNumber", 0));
        assertEquals(2, comments(wid));

        // A fresh screen reloads from the server, so finding the text at the top here shows it was
        // stored, with the signed-in user's name on its row.
        FeedCommentFragment reopened = open(wid);
        assertEquals(text, content(reopened, 0));
        View row = row(reopened, 0);
        assertEquals(ParseUser.getCurrentUser().getString("name"), ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        // Tapping the avatar starts UserInfoActivity carrying the comment author as a serialized
        // User.
        row.findViewById(R.id.user_avatar).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), ((User) profile.getSerializableExtra("user")).objectId);
    }

    @Test
    public void blankOrRefusedCommentIsNotSent() throws Exception {
        String wid = commentedWallpaper();
        FeedCommentFragment f = open(wid);
        f.wpCommentEditText.setText("   ");
        f.wpCommentSendButton.performClick();
        // Whitespace-only text is stopped before sending with the blank-content toast. Afterwards
        // the list stays at 1, no result is set and the server still counts 1.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        Ui.settle(1000);
        assertEquals(1, f.adapter.getDataCount());
        assertNull(shadowOf(f.getActivity()).getResultIntent());
        assertEquals(1, comments(wid));

        // a comment the server refuses is not shown or counted as sent
        SignIn.endSession();
        f.wpCommentEditText.setText("refused");
        f.wpCommentSendButton.performClick();
        Ui.settle(2000);
        assertEquals(1, f.adapter.getDataCount());
        assertNull(shadowOf(f.getActivity()).getResultIntent());
    }

    @Test
    public void aRefusedNextPageIsAskedForAgain() throws Exception {
        String wid = commentedWallpaper();
        ParseObject feed = ParseQuery.getQuery("Feed").whereEqualTo("wallpaper", ParseObject.createWithoutData("Wallpaper", wid)).getFirst();
        List<ParseObject> more = new ArrayList<>();
        // These 20 comments plus the first make 21. The first page shows 20 with the newest on
        // top, so the oldest, first, is left for the next page at position 20.
        for (int i = 0; i < 20; i++) {
            ParseObject comment = new ParseObject("FeedComment");
            comment.put("feed", feed);
            comment.put("content", "more " + i);
            more.add(comment);
        }
        ParseObject.saveAll(more);
        FeedCommentFragment f = open(wid);
        assertEquals(20, f.adapter.getDataCount());

        SignIn.endSession();
        // With no session the page request fails; the wait reads the adapter's private loading
        // flag because the count does not change on failure.
        f.adapter.onLoadMore();
        Ui.waitFor("the refused next page", 20000, () -> !(Boolean) ReflectionHelpers.getField(f.adapter, "loading"));
        SignIn.logIn(f.getActivity());
        // A second onLoadMore after logging in must fetch again, showing the failed attempt left
        // paging able to retry.
        f.adapter.onLoadMore();
        Ui.waitFor("the next page", 20000, () -> f.adapter.getDataCount() == 21);
        assertEquals("first", content(f, 20));
    }
}
