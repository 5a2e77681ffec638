/*
 * Robolectric tests of MainActivity. They cover start-up through LauncherActivity with the home
 * albums filled, drawer navigation with Back returning home, the logged-out system messages
 * surviving a recreate, the guide item's market Intent, and a theme pick that restarts with the
 * new colour. Several tests wait with Ui.waitFor or Ui.settle, and Frames.play is called between
 * clicks and checks.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.HomeFragment;
import me.picbox.fragment.WpFragment;
import me.picbox.social.adapter.MsgSystemListAdapter;
import me.picbox.testing.Frames;
import me.picbox.testing.Ui;
import me.picbox.utils.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startUpReachesMainWithHomeFilledFromServer() throws Exception {
        // The application object has already started before the launcher is built, so its
        // configuration and service binding are checked first.
        BaseApplication app = BaseApplication.getInstance();
        // online config reached doConfig: each URL under its own setting, the publish service bound
        assertEquals("upload@127.0.0.1", app.getConfiguration().getUploadEmail());
        // Both URLs are expected to equal their AppPrefs defaults.
        assertEquals(AppPrefs.DEFAULT_CATE_URL, app.getConfiguration().getWpCateUrl());
        assertEquals(AppPrefs.DEFAULT_CONFIG_URL, app.getConfiguration().getConfigUrl());
        // The application registers itself as the ServiceConnection of the publish service, so the
        // shadow's list of bound connections must contain it.
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(app));

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the Intent it found, so the same Intent then
        // starts MainActivity.
        Ui.waitFor("the launcher to open MainActivity", 30000,
                () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeFragment);
        ListView albums = (ListView) home.getView().findViewById(R.id.special_commend_gridview);
        // The wait ends only once the album list has an adapter holding at least one row.
        Ui.waitFor("the home page's albums", 20000, () -> albums.getAdapter() != null && albums.getAdapter().getCount() > 0);
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerClickSwitchesSectionWithTitleAndBackReturnsHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the toolbar's navigation button opens the drawer
        for (int i = 0; i < main.getToolbar().getChildCount(); i++) {
            if (main.getToolbar().getChildAt(i) instanceof ImageButton) {
                main.getToolbar().getChildAt(i).performClick();
            }
        }
        Frames.play(main, 600);
        assertTrue(main.isDrawerOpen());
        // Picking a drawer item is expected to both swap the container's fragment and close the
        // drawer.
        main.findViewById(R.id.pager_fragment_wp).performClick();
        Frames.play(main, 600);
        assertFalse(main.isDrawerOpen());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WpFragment);
        assertEquals(main.getString(R.string.title_fragment_wp), main.getSupportActionBar().getTitle());

        // On a section other than home, Back returns to HomeFragment and restores the app-name
        // title instead of leaving the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Ui.settle(200);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
    }

    @Test
    public void loggedOutMessagesShowTheSystemMessagesFromTheServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Opens the drawer directly rather than through the toolbar button.
        main.drawer.openDrawer();
        Frames.play(main, 600);
        main.findViewById(R.id.pager_fragment_msg).performClick();
        Frames.play(main, 600);
        Fragment messages = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(messages instanceof NavSystemMsgFragment);
        assertEquals(main.getString(R.string.title_fragment_msg_system), main.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) messages.getView().findViewById(R.id.recyclerView);
        MsgSystemListAdapter adapter = (MsgSystemListAdapter) list.getAdapter();
        // The wait needs both adapter mode 0 and at least one row before the texts are read.
        Ui.waitFor("the system messages", 20000, () -> adapter.getMode() == 0 && adapter.getDataCount() > 0);
        Frames.play(main, 300);
        List<String> texts = new ArrayList<>();
        Ui.texts(list, texts);
        // The failure message prints all collected texts, which shows what the list held when the
        // expected title was missing.
        assertTrue(texts.toString(), texts.contains("New albums"));
        // a rotation restores the list
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof NavSystemMsgFragment);
    }

    @Test
    public void guideOpensTheMarketListing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pager_fragment_guide).performClick();
        Frames.play(main, 400);
        // The guide item starts an Intent whose data is the app's market listing; no drawer
        // opening is needed before the click.
        assertEquals("market://details?id=me.picbox.wallpaper", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void themePickRestartsWithNewIndex() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Scrolls the drawer list to the settings item, so that its item, holding colorGrid, is
        // laid out and findViewById finds it.
        main.drawer.getRecyclerView().scrollToPosition(main.drawer.getPosition(R.id.pager_fragment_settings));
        Ui.settle(200);
        GridView colors = (GridView) main.findViewById(R.id.colorGrid);
        // the colour already in use changes nothing
        colors.performItemClick(colors.getChildAt(0), 0, 0);
        assertFalse(main.isFinishing());

        // Picking index 2 stores it as the theme index and finishes this activity. The next
        // started Intent then builds a MainActivity whose colorPrimary equals the first entry of
        // primaryColors[2].
        colors.performItemClick(colors.getChildAt(2), 2, 2);
        assertEquals(2, ThemeUtils.getThemeIndex());
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        assertEquals(restarted.getResources().getColor(ThemeUtils.primaryColors[2][0]),
                ThemeUtils.getThemeColor(restarted, R.attr.colorPrimary));
    }
}
