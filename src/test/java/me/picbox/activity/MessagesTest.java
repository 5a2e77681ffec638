/*
 * Robolectric tests of the messages screens, checked against a local Parse server that the tests
 * also call directly over REST. The first test signs in and publishes a feed. It then creates a
 * fresh second user who comments 21 times, likes the feed and follows the signed-in user. A
 * restarted MainActivity must show the unread sum on the drawer badge, and each MsgTabFragment tab
 * must list the new items with paging. Reading every tab must clear the counters. The second test
 * reads the push SDK's click handler by reflection and checks that it starts the intent named in
 * the payload, or MainActivity when the payload lacks an action.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.parse.ParseUser;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.MsgTabFragment;
import me.picbox.social.adapter.MsgCommentListAdapter;
import me.picbox.social.adapter.MsgNewFansListAdapter;
import me.picbox.social.adapter.MsgRaiseListAdapter;
import me.picbox.social.adapter.MsgSystemListAdapter;
import me.picbox.social.model.User;
import me.picbox.testing.Frames;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void anotherUsersCommentLikeAndFollowShowInTabsAndBadge() throws Exception {
        SignIn.logIn(Robolectric.buildActivity(MainActivity.class).setup().get());
        ParseUser me = ParseUser.getCurrentUser();
        // publishFeed is a cloud function whose "result" is the new feed's object id; it becomes
        // the pointer that the comments and the like target.
        String fid = (String) rest("/functions/publishFeed", "POST", me.getSessionToken(),
                new JSONObject().put("url", "http://127.0.0.1:1337/content/img/336699/1080x960.png").put("content", "mine"))
                .get("result");
        // another user, new on every run: 21 comments (more than a page), a like and a follow
        String tag = "msgtest" + System.nanoTime();
        // Signing up through authData with a nanoTime-based id creates a user that exists only for
        // this run, and the response carries its session token.
        JSONObject other = rest("/users", "POST", null, new JSONObject().put("authData",
                new JSONObject().put("thirdparty", new JSONObject().put("id", tag))));
        String token = other.getString("sessionToken");
        // The name is set to the tag so the like and follow rows can be matched by the user's name
        // in their tabs.
        rest("/users/" + other.getString("objectId"), "PUT", token, new JSONObject().put("name", tag));
        JSONObject feed = pointer("Feed", fid);
        // Twenty-one comments are one more than the first page of 20, so the 21st can only arrive
        // through onLoadMore. They are posted 0 to 20, and the list shows the newest first.
        for (int i = 0; i < 21; i++) {
            rest("/classes/FeedComment", "POST", token, new JSONObject().put("feed", feed).put("content", tag + " " + i));
        }
        rest("/classes/RaiseFeed", "POST", token, new JSONObject().put("feed", feed));
        rest("/classes/Follow", "POST", token, new JSONObject().put("follow", pointer("_User", me.getObjectId())));

        // the next start fetches the user: the drawer's Messages item shows the unread sum
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls the activity's drawerReady flag for up to 20000 ms before any counter or badge is
        // read.
        Ui.waitFor("the badge", 20000, () -> main.drawerReady);
        User user = BaseApplication.getInstance().getCurrentUser();
        int newFans = user.newFans;
        // The checks are lower bounds, because the signed-in user's counters may also hold unread
        // items that this test did not create.
        assertTrue(user.newCommentsOfFeed >= 21 && user.newRaisesOfFeed >= 1 && newFans >= 1);
        // badge returns the drawer item's badge text, which must equal the application's message
        // total written as a string.
        assertEquals(String.valueOf(BaseApplication.getInstance().getMsgNumber()), badge(main));

        main.drawer.openDrawer();
        Frames.play(main, 600);
        // Frames.play runs 600 ms on each side of the click so the drawer and the new fragment can
        // settle before the fragment is looked up.
        main.findViewById(R.id.pager_fragment_msg).performClick();
        Frames.play(main, 600);
        MsgTabFragment tabs = (MsgTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The new-fans tab title ends with a space and the count, for example " 1" when one follow
        // is unread.
        assertTrue(tabs.getViewPager().getAdapter().getPageTitle(2).toString().endsWith(" " + newFans));

        // comments: the first tab loads by itself, and its second page follows the first
        MsgCommentListAdapter comments = (MsgCommentListAdapter) list(tabs, 0);
        // The first page holds 20 of the 21 comments, so item 0 is the last one posted, "tag 20".
        assertEquals(20, comments.getDataCount());
        assertEquals(tag + " 20", comments.getItem(0).content);
        // onLoadMore requests the next page, and the wait ends once more than 20 rows are held.
        comments.onLoadMore();
        Ui.waitFor("page 2", 20000, () -> comments.getDataCount() > 20);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < comments.getDataCount(); i++) {
            ids.add(comments.getItem(i).objectId);
        }
        // Equal sizes mean no objectId appears twice across the two pages.
        assertEquals(comments.getDataCount(), ids.size());
        // Position 20 is the 21st row, the oldest comment, "tag 0".
        assertEquals(tag + " 0", comments.getItem(20).content);

        // list selects each tab in turn and waits for its adapter to finish loading, which is also
        // what marks the tab as shown.
        MsgRaiseListAdapter raises = (MsgRaiseListAdapter) list(tabs, 1);
        assertEquals(tag, raises.getItem(0).user.name);
        MsgNewFansListAdapter fans = (MsgNewFansListAdapter) list(tabs, 2);
        assertEquals(tag, fans.getItem(0).user.name);
        MsgSystemListAdapter system = (MsgSystemListAdapter) list(tabs, 3);
        assertTrue(system.getDataCount() > 0);

        // every tab read: the counters and the drawer badge are cleared
        Frames.play(main, 600);
        // After all four tabs have been shown, the application's total is 0 and badge returns null
        // because the item no longer has a badge.
        assertEquals(0, BaseApplication.getInstance().getMsgNumber());
        assertNull(badge(main));

        // a system message row opens its intent
        RecyclerView rows = (RecyclerView) tabs.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        // The system adapter may hold rows that are not data; firstData picks the first data row,
        // and a list of one row uses position 0.
        View row = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() > 1 ? firstData(system) : 0);
        row.performClick();
        // The row click starts its activity through the application context, so the started intent
        // is read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(system.getItem(0).action, opened.getAction());
        assertEquals(Uri.parse(system.getItem(0).uri), opened.getData());
    }

    @Test
    public void pushClickOpensTheMessagesIntentElseMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler that the app registered on the PushAgent singleton sits in a private field,
        // so it is read by reflection instead of by delivering a real push.
        Field field = PushAgent.class.getDeclaredField("notificationClickHandler");
        field.setAccessible(true);
        UmengNotificationClickHandler handler = (UmengNotificationClickHandler) field.get(PushAgent.getInstance(main));
        UMessage msg = new UMessage();
        // The custom payload is JSON with action and uri keys, which the handler turns into the
        // started intent's action and data.
        msg.custom = "{\"action\":\"android.intent.action.VIEW\",\"uri\":\"http://127.0.0.1:1337/content/about.html\"}";
        handler.dealWithCustomAction(main, msg);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:1337/content/about.html"), opened.getData());

        // This payload has a uri but no action, and the handler then starts MainActivity instead.
        msg.custom = "{\"uri\":\"x\"}";
        handler.dealWithCustomAction(main, msg);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String badge(MainActivity main) {
        PrimaryDrawerItem item = (PrimaryDrawerItem) main.drawer.getDrawerItem(R.id.pager_fragment_msg);
        return item.getBadge() == null ? null : item.getBadge().getText();
    }

    private static int firstData(MsgSystemListAdapter adapter) {
        // The value is the number of items minus the data rows; for example, 3 items with 1 data
        // row leave 2 extra rows and give position 1, while 1 extra row gives 0.
        return adapter.getItemCount() - adapter.getDataCount() > 1 ? 1 : 0;
    }

    /** Selects the tab, waits until its list has loaded and answers its adapter. */
    private static RecyclerView.Adapter<?> list(MsgTabFragment tabs, int tab) throws Exception {
        tabs.getViewPager().setCurrentItem(tab);
        Ui.settle(300);
        Fragment page = tabs.getCurrentFragment();
        assertNotNull(page);
        // Every tab's adapter is treated as a HeaderFooterListAdapter so that getMode can be
        // polled the same way for all of them.
        final me.picbox.social.adapter.HeaderFooterListAdapter<?> adapter = (me.picbox.social.adapter.HeaderFooterListAdapter<?>)
                ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter();
        // A mode of 0 is taken as the loaded state, and the wait fails after 20000 ms.
        Ui.waitFor("tab " + tab, 20000, () -> adapter.getMode() == 0);
        return adapter;
    }

    private static JSONObject pointer(String cls, String id) throws Exception {
        // This is the Parse REST pointer form, which the server accepts in place of a full object
        // in request bodies and where clauses.
        return new JSONObject().put("__type", "Pointer").put("className", cls).put("objectId", id);
    }

    /** A call to the stand-in server's REST API as another client would make it. */
    private static JSONObject rest(String path, String method, String session, JSONObject body) throws Exception {
        // Every path is resolved under the server's /parse mount. A null session sends no token
        // header, which is how the sign-up call is made.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "picbox");
        c.setRequestProperty("X-Parse-REST-API-Key", "picbox-client");
        c.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            c.setRequestProperty("X-Parse-Session-Token", session);
        }
        // A body is always written, even for PUT, so callers must pass a non-null JSONObject.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The status is checked before reading, so a failing call reports its path and code here
        // instead of failing later with an IOException from getInputStream.
        assertTrue(path + " answered " + c.getResponseCode(), c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes Scanner return the whole response as one token, which is
            // then parsed as a single JSON object.
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
