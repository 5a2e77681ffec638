/*
 * Exercises the State feed against a Parse server: the drawer section with a Following tab and a
 * Hot tab. openState starts MainActivity on that section, switches to a tab and waits for its
 * adapter. row maps a data position to an adapter position by adding the spacer header. publish
 * creates a post through the "publishFeed" cloud function. The tests compare what the list shows
 * with what cloud functions and queries return directly. They cover Hot paging, retrying a refused
 * page, likes kept across a reload, deleting one's own post, and the two Following placeholders.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.ParseThirdpartyUtils;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.picbox.social.model.Feed;
import org.robolectric.util.ReflectionHelpers;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.social.adapter.FeedlistAdapter;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class StateContentFragmentTest {
    /**
     * Positions of the two tabs in the State pager, as passed to setCurrentItem.
     */
    static final int FOLLOWING = 0;
    static final int HOT = 1;

    /** Opens the drawer's State section as the program does and shows the given tab. */
    static StateContentFragment openState(int tab) throws Exception {
        // Setting EXTRA_CUR_SELECT to the drawer item's id makes MainActivity open directly on the
        // State section.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_CUR_SELECT, R.id.pager_fragment_state);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Ui.waitFor("the State section", 10000, () ->
                main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StateTabFragment);
        StateTabFragment tabs = (StateTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Ui.settle(300);
        tabs.getViewPager().setCurrentItem(tab);
        Ui.settle(300);
        StateContentFragment page = (StateContentFragment) tabs.getCurrentFragment();
        // Returns as soon as the adapter's mode is no longer 1. Callers therefore check the mode
        // or the rows themselves to learn which state the tab reached.
        Ui.waitFor("the stream", 20000, () -> page.adapter != null && page.adapter.getMode() != 1);
        return page;
    }

    /** The row of the feed at a data position (the list starts with one spacer header). */
    static View row(RecyclerView list, int position) throws Exception {
        // Adapter position = data position + 1. Passing -1 therefore reaches the header row at
        // adapter position 0, which the Following tests use for their placeholder.
        list.scrollToPosition(position + 1);
        Ui.settle(200);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** A new post of the logged-in user, as the upload publishes it. */
    static String publish(String content) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("url", "http://127.0.0.1:1337/content/img/336699/64x64.png");
        params.put("content", content);
        // The cloud function's result is used by the tests as the new post's objectId.
        return ParseCloud.callFunction("publishFeed", params);
    }

    static MainActivity signIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.logIn(main);
        return main;
    }

    @Test
    public void hotStreamListsServerPostsAndPages() throws Exception {
        StateContentFragment page = openState(HOT);
        FeedlistAdapter adapter = page.adapter;
        // The first page holds 20 posts. After the next page loads, the count passes 20 and data
        // position 20 (the 21st row) belongs to page two.
        assertEquals(20, adapter.getDataCount());
        Map<String, Object> params = new HashMap<>();
        // Calling hotFeedList with no parameters gives the same first page, so its first entry's
        // content must match the first row's text.
        List<Map<String, Object>> hot = ParseCloud.callFunction("hotFeedList", params);
        View first = row(page.recyclerView, 0);
        assertEquals(hot.get(0).get("content"), ((TextView) first.findViewById(R.id.stateContent)).getText().toString());

        // Scrolling to the last adapter item, the load-more footer, is what asks the adapter for
        // the next page.
        page.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        Ui.waitFor("the next page", 20000, () -> adapter.getDataCount() > 20);
        assertTrue(((TextView) row(page.recyclerView, 20).findViewById(R.id.user_name)).getText().length() > 0);

        // The row's actions open the author, the comments and the wallpaper pager.
        first = row(page.recyclerView, 0);
        first.findViewById(R.id.user_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());
        first.findViewById(R.id.commendBtn).performClick();
        assertEquals(FeedCommentFragment.class.getName(), next().getStringExtra("className"));
        first.findViewById(R.id.detailBtn).performClick();
        assertEquals(WpInfoListFragment.class.getName(), next().getStringExtra("className"));
    }

    @Test
    public void aRefusedNextPageIsNotShownAsTheEndAndIsAskedForAgain() throws Exception {
        signIn();
        StateContentFragment page = openState(HOT);
        FeedlistAdapter adapter = page.adapter;
        // Ending the session after the first page has loaded makes the next-page request fail on
        // the server.
        SignIn.endSession();
        page.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // The footer is the adapter's private view, so it is read by reflection.
        View footer = ReflectionHelpers.getField(adapter, "loadMoreFooterView");
        Ui.waitFor("the refused next page", 20000, () -> footer.findViewById(R.id.request_loading).getVisibility() != View.VISIBLE);
        // After the refusal the footer's new-page view must be INVISIBLE, so the failed request is
        // not presented as the end of the feed.
        assertEquals(View.INVISIBLE, footer.findViewById(R.id.request_new_page).getVisibility());

        SignIn.logIn(page.getActivity());
        // The footer is already on screen, so the retry is triggered by calling onLoadMore
        // directly instead of scrolling again.
        adapter.onLoadMore();
        Ui.waitFor("the next page", 20000, () -> adapter.getDataCount() > 20);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 2);
        List<Map<String, Object>> second = ParseCloud.callFunction("hotFeedList", params);
        List<Feed> feeds = ReflectionHelpers.getField(adapter, "feeds");
        // Entry 20 must be the first post of page 2. This proves the retry asked for page 2,
        // neither page 1 again nor page 3.
        assertEquals(second.get(0).get("objectId"), feeds.get(20).objectId);
    }

    /**
     * Pops the next intent started through the application context; returns null when none is
     * pending.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void likeShowsOnReload() throws Exception {
        signIn();
        // The unique content lets the test recognise its own post at the top of the Following
        // stream.
        String content = "like " + System.nanoTime();
        String feedId = publish(content);
        StateContentFragment page = openState(FOLLOWING);
        View mine = row(page.recyclerView, 0);
        assertEquals(content, ((TextView) mine.findViewById(R.id.stateContent)).getText().toString());
        assertTrue(!mine.findViewById(R.id.favoriteBtn).isSelected());
        // A tap on the post's centre likes it. The like view appears at once, before the server
        // has confirmed anything.
        mine.findViewById(R.id.stateCenter).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.stateLikeView).getVisibility());
        // The like is confirmed on the server when exactly one RaiseFeed row points to the feed,
        // built from its id without fetching.
        Ui.waitFor("the like on the server", 20000, () -> ParseQuery.getQuery("RaiseFeed")
                .whereEqualTo("feed", com.parse.ParseObject.createWithoutData("Feed", feedId)).count() == 1);

        View reloaded = row(openState(FOLLOWING).recyclerView, 0);
        assertEquals(content, ((TextView) reloaded.findViewById(R.id.stateContent)).getText().toString());
        // A fresh openState reloads the stream from the server, so a selected favourite button
        // shows the like was stored, not just drawn locally.
        assertTrue(reloaded.findViewById(R.id.favoriteBtn).isSelected());
    }

    @Test
    public void deletingOwnPostRemovesItOnTheServer() throws Exception {
        MainActivity main = signIn();
        String feedId = publish("delete " + System.nanoTime());
        // Opens the list of the signed-in user's own posts by their objectId, in a new container
        // activity.
        UserStateFragment.start(main, ParseUser.getCurrentUser().getObjectId());
        FragmentContainerActivity own = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().get();
        RecyclerView list = (RecyclerView) own.findViewById(R.id.recyclerView);
        // The test treats mode 0 as the state in which the posts have loaded.
        Ui.waitFor("my posts", 20000, () -> list.getAdapter() != null && ((FeedlistAdapter) list.getAdapter()).getMode() == 0);
        row(list, 0).findViewById(R.id.deleteBtn).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Delete first asks for confirmation; only the positive button removes the post.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Ui.waitFor("the post gone from the server", 20000, () ->
                ParseQuery.getQuery("Feed").whereEqualTo("objectId", feedId).count() == 0);
        // the list reloads from the server (a full page stays full): the post is no longer in it
        Ui.waitFor("the list without it", 20000, () -> {
            List<Feed> feeds = ReflectionHelpers.getField(list.getAdapter(), "feeds");
            // The adapter may keep a full page after reloading, so the check is that the post's id
            // is absent, not that the count dropped.
            return feeds.stream().noneMatch(feed -> feedId.equals(feed.objectId));
        });
    }

    @Test
    public void followingAsksALoggedOutUserToLogIn() throws Exception {
        StateContentFragment page = openState(FOLLOWING);
        View placeholder = row(page.recyclerView, -1);
        List<String> texts = new ArrayList<>();
        // Ui.texts gathers the texts under the placeholder; on failure the assertion message
        // prints them.
        Ui.texts(placeholder, texts);
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(R.string.follow_feed_login_action)));
        placeholder.findViewById(R.id.action_btn).performClick();
        // The action opens the sign-in choice, and the Facebook item is picked; the stream must
        // then switch to mode 0.
        SignIn.pick(R.id.menu_facebook);
        Ui.waitFor("the stream of the logged-in user", 20000, () -> page.adapter.getMode() == 0);
    }

    @Test
    public void followingIsEmptyWithAnActionForAUserWhoFollowsNobody() throws Exception {
        boolean[] done = new boolean[1];
        // Logging in through ParseThirdpartyUtils with a unique id creates a fresh account; the
        // callback only marks that the call returned.
        ParseThirdpartyUtils.logIn("feed" + System.nanoTime(), (user, e) -> done[0] = true);
        Ui.waitFor("a new account", 20000, () -> done[0] && ParseUser.getCurrentUser() != null);
        StateContentFragment page = openState(FOLLOWING);
        // The test expects mode 2 for an account that follows nobody.
        assertEquals(2, page.adapter.getMode());
        row(page.recyclerView, -1).findViewById(R.id.action_btn).performClick();
        // The placeholder's action sends the user to the home section, requested through
        // EXTRA_CUR_SELECT.
        assertEquals(R.id.pager_fragment_home, next().getIntExtra(MainActivity.EXTRA_CUR_SELECT, -1));
    }
}
