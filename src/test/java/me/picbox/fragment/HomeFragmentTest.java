/*
 * Starts the app at LauncherActivity, moves into MainActivity and checks the home section built
 * from server data. It checks that the sections show that data and that each tap starts the
 * expected screen. It also checks that the header actions switch the main container and that a
 * pull to refresh recovers after a failed config load. Shared helpers wait for the launcher's
 * started intent and wait until HomeFragment has both homeData and an album adapter. Other helpers
 * read the next intent started on the application and collect the four shown author names. next()
 * consumes the started-activity queue, so each tap below is followed by its own read.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.LauncherActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.activity.WpAlbumInfoActivity;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.Album;
import me.picbox.social.model.User;
import me.picbox.testing.Ui;

/** The home section, from the start, filled from the stand-in server; its taps and header actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static MainActivity startMain() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        final Intent[] next = new Intent[1];
        // Polls for up to 30000 ms because the launcher may start MainActivity only after some
        // work; the one-slot array lets the lambda hand the intent out.
        Ui.waitFor("the launcher to open MainActivity", 30000, () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        // Building MainActivity from the launcher's intent keeps any extras the launcher passed.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    static HomeFragment home(MainActivity main) throws Exception {
        Ui.waitFor("the home section filled", 20000, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
            // Requires the container to hold a HomeFragment with homeData loaded and the album
            // list's adapter set, since tests read both immediately.
            return f instanceof HomeFragment && ((HomeFragment) f).homeData != null
                    && ((HomeFragment) f).specialCommendListView.getAdapter() != null;
        });
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Set<String> authors(HomeFragment home) {
        Set<String> names = new HashSet<>();
        // Reads the first four cells of the author grid into a Set, so a duplicate name would
        // shrink it below the 4 that tests expect.
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) home.authorCommendGridLayout.getChildAt(i).findViewById(R.id.author_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeShowsTheServerDataAndEachItemOpensItsTarget() throws Exception {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        List<String> texts = new ArrayList<>();
        Ui.texts(home.getView(), texts);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.home_hot_wallpapers)));

        Set<String> userNames = new HashSet<>();
        for (User u : home.homeData.users) {
            userNames.add(u.name);
        }
        assertEquals(4, authors(home).size());
        // Every shown author must be one of the users in homeData.
        assertTrue(userNames.containsAll(authors(home)));
        assertEquals(home.homeData.albums.size(), home.specialCommendListView.getAdapter().getCount());
        assertTrue(home.homeData.albums.size() > 0 && home.homeData.lwps.size() > 0);

        // a hot wallpaper opens the detail pager on it
        ((ViewGroup) home.wallpaperCommendGridLayout.getChildAt(0)).getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(FragmentContainerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(WpInfoListFragment.class.getName(), detail.getStringExtra("className"));
        // a live wallpaper opens its link
        ((ViewGroup) home.liveWallpaperCommendGridLayout.getChildAt(0)).getChildAt(0).performClick();
        Intent lwp = next();
        assertEquals(Intent.ACTION_VIEW, lwp.getAction());
        assertEquals(home.homeData.lwps.get(0).url, lwp.getDataString());
        // an author opens the profile
        home.authorCommendGridLayout.getChildAt(0).findViewById(R.id.author_photo).performClick();
        Intent profile = next();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(userNames.contains(((User) profile.getSerializableExtra("user")).name));
        // an album opens its wallpapers
        home.specialCommendListView.performItemClick(null, 1, 1);
        Intent album = next();
        assertEquals(WpAlbumInfoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(home.homeData.albums.get(1).objectId, ((Album) album.getSerializableExtra("album")).objectId);
        // the banner's page opens its op target
        ViewGroup bannerPager = (ViewGroup) home.imageCarouselView.getChildAt(0);
        bannerPager.getChildAt(0).performClick();
        Intent op = next();
        assertEquals(home.homeData.opDatas.get(0).uri, op.getDataString());
    }

    @Test
    public void albumShowsItsCoverAndTitleFromTheServer() throws Exception {
        HomeFragment home = home(startMain());
        home.specialCommendListView.performItemClick(null, 0, 0);
        WpAlbumInfoActivity album = Robolectric.buildActivity(WpAlbumInfoActivity.class, next()).setup().get();
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) album.findViewById(R.id.collapsingToolbar);
        // The toolbar title is set once the album loads, so it is polled for up to 20000 ms before
        // the cover's bitmap width is checked.
        Ui.waitForClock("the album's title", 20000, () -> home.homeData.albums.get(0).title.equals(String.valueOf(toolbar.getTitle())));
        ImageView cover = (ImageView) album.findViewById(R.id.viewCover);
        assertEquals(720, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void headerActionsOpenTheirPlaces() throws Exception {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        Set<String> first = authors(home);
        // Each onAction on the author header redraws the authors. A draw may repeat the same four,
        // so it retries up to 10 times and stops as soon as the set differs.
        for (int i = 0; i < 10 && authors(home).equals(first); i++) {
            home.onAction(home.authorCommend);
        }
        assertFalse("a new draw of authors", authors(home).equals(first));

        // The album header switches the container to WpFragment on page 4.
        home.onAction(home.specialCommend);
        Ui.settle(300);
        WpFragment wp = (WpFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(4, wp.getViewPager().getCurrentItem());
        // Popping returns to home. The fragment is then looked up again through home() rather than
        // through the old reference.
        main.getSupportFragmentManager().popBackStackImmediate();

        home = home(main);
        // the header's whole action side is the click target
        ((ViewGroup) home.wallpaperCommend.getChildAt(1)).performClick();
        Ui.settle(300);
        wp = (WpFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(1, wp.getViewPager().getCurrentItem());
        main.getSupportFragmentManager().popBackStackImmediate();

        home = home(main);
        home.onAction(home.livewallpaperCommend);
        Ui.settle(300);
        // The live wallpaper header opens LwpTabFragment rather than a WpFragment page.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LwpTabFragment);
    }

    @Test
    public void pullToRefreshLoadsAfterAFailedLoad() throws Exception {
        AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
        // Points the config at a URL that yields no data. The first load therefore leaves homeData
        // null, while refresh stays enabled for another try.
        prefs.setConfigUrl("http://127.0.0.1:9/none/config.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle(1500);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(null, home.homeData);
        assertTrue(home.swipeRefreshLayout.isEnabled());

        prefs.setConfigUrl(AppPrefs.DEFAULT_CONFIG_URL);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, standing in for a user's pull.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(home.swipeRefreshLayout, "mListener");
        pull.onRefresh();
        // With the default URL restored, home() waits for the reload. The old home reference then
        // shows four authors, so the refresh filled that same fragment.
        home(main);
        assertEquals(4, authors(home).size());
    }
}
