/*
 * Checks that the likers screen lists a user after that user likes a feed. The test signs in,
 * publishes a feed through StateContentFragmentTest and saves a RaiseFeed row pointing at it. It
 * then opens WpRaiseFragment by the feed's wallpaper id and reads the first row's texts.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.social.adapter.HeaderFooterListAdapter;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class WpRaiseFragmentTest {
    @Test
    public void likersListShowsTheUserAfterALike() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ParseUser me = SignIn.logIn(main);
        // The nanoTime suffix keeps each run's post text distinct.
        ParseObject feed = ParseObject.createWithoutData("Feed", StateContentFragmentTest.publish("liked " + System.nanoTime()));
        // fetch loads the feed's fields, so its wallpaper pointer can be read for startByWid.
        feed.fetch();
        // The like, as the app saves it.
        ParseObject raise = new ParseObject("RaiseFeed");
        raise.put("feed", feed);
        raise.save();

        WpRaiseFragment.startByWid(main, feed.getParseObject("wallpaper").getObjectId());
        FragmentContainerActivity screen = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.images);
        Ui.waitFor("the likers", 20000, () -> ((HeaderFooterListAdapter) list.getAdapter()).getMode() == 0);
        Ui.settle(300);
        List<String> texts = new ArrayList<>();
        // Ui.texts collects the row's texts into the list; the list's string form is the failure
        // message, showing what the row held.
        Ui.texts(list.findViewHolderForAdapterPosition(0).itemView, texts);
        assertTrue(texts.toString(), texts.contains(me.getString("name")));
        // The row also carries the follow button's text.
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.follow_btn_follow)));
    }
}
