/*
 * Checks favourites end to end. The test signs in on the main screen and picks the first home
 * wallpaper the user has not yet favourited. It favourites that wallpaper on its detail page and
 * waits for the server to record it. It then opens the favourites grid, checks that a tap there
 * opens the detail pager, and deletes the favourite through long-press selection and the delete
 * menu. Finally it waits until the server has no matching Favorite row and the list no longer
 * shows the wallpaper.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Window;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.social.model.Wallpaper;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserFavoriteFragmentTest {
    /**
     * Unlike the other files' helpers, this next() also builds, starts and shows a
     * FragmentContainerActivity from the popped intent.
     */
    static FragmentContainerActivity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().visible().get();
    }

    /**
     * Counts Favorite rows that link this user to the wallpaper. The wallpaper pointer is built
     * from its id without a fetch.
     */
    static int countFavorites(ParseUser user, String wallpaperId) throws Exception {
        return new ParseQuery<ParseObject>("Favorite").whereEqualTo("user", user)
                .whereEqualTo("wallpaper", ParseObject.createWithoutData("Wallpaper", wallpaperId)).count();
    }

    /** A favourite made on the detail page lists here; multi-select un-favourite deletes it on the server. */
    @Test
    public void favouriteFromDetailListsAndUnfavouriteRemovesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // HomeFragment fills homeData from the server, so the test waits until the container holds
        // that fragment and the data has arrived.
        Ui.waitFor("home", 20000, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
            return f instanceof HomeFragment && ((HomeFragment) f).homeData != null;
        });
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        ParseUser user = SignIn.logIn(main);
        Set<String> had = new HashSet<>();
        // Up to 1000 existing favourites are collected so that the chosen wallpaper starts with
        // none. A count of 1 afterwards then proves this click made the favourite.
        for (ParseObject f : new ParseQuery<ParseObject>("Favorite").whereEqualTo("user", user).setLimit(1000).find()) {
            had.add(f.getParseObject("wallpaper").getObjectId());
        }
        ArrayList<Wallpaper> wallpapers = new ArrayList<>(home.homeData.wallpapers);
        int index = 0;
        // Steps past every home wallpaper the user has already favourited.
        while (had.contains(wallpapers.get(index).objectId)) {
            index++;
        }
        String wallpaperId = wallpapers.get(index).objectId;

        WpInfoListFragment.start(main, wallpapers, wallpapers.get(index));
        WpInfoListFragment detail = (WpInfoListFragment) next().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The detail pager creates its page fragments later, so the test waits until the current
        // item's fragment exists before using its button.
        Ui.waitFor("the detail page", 10000, () -> detail.pagerAdapter.findExistingFragment(detail.viewPager.getCurrentItem()) != null);
        Ui.settle(500);
        detail.pagerAdapter.findExistingFragment(detail.viewPager.getCurrentItem()).favoriteBtn.performClick();
        // Polls the server until exactly one Favorite row links the user and the wallpaper.
        Ui.waitFor("the favourite on the server", 10000, () -> countFavorites(user, wallpaperId) == 1);

        UserFavoriteFragment.start(main);
        // binding the list needs the options menu: make it before the window's first layout, whenever the reply comes
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().postCreate(null).resume();
        // Passing a fresh MenuBuilder for the options panel lets the activity and its fragment put
        // their menu items into a real menu.
        controller.get().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new MenuBuilder(controller.get()));
        // visible() comes only after the menu exists; it triggers the first layout.
        UserFavoriteFragment favorites = (UserFavoriteFragment) controller.visible().get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Ui.waitFor("the favourites", 10000, () -> favorites.adapter.getDataCount() > 0);
        int pos = 0;
        // Looks for the favourite whose wallpaper has the chosen id; the grid order is whatever
        // the server returned.
        while (!favorites.adapter.getFavorite(pos).wallpaper.objectId.equals(wallpaperId)) {
            pos++;
        }
        RecyclerView grid = favorites.recyclerView;
        grid.scrollToPosition(pos);
        Ui.settle(200);
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // A plain tap opens the wallpaper detail pager; the intent names the fragment class in its
        // "className" extra.
        assertEquals(WpInfoListFragment.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("className"));
        // A long-press on the same cell starts selection mode, which the delete menu item acts on.
        assertTrue(grid.findViewHolderForAdapterPosition(pos).itemView.performLongClick());
        assertTrue(favorites.adapter.isSelectionMode());
        shadowOf(favorites.getActivity()).clickMenuItem(R.id.action_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Ui.waitFor("the favourite gone from the server", 10000, () -> countFavorites(user, wallpaperId) == 0);
        // The list counts as reloaded only when the wallpaper is absent and selection mode has
        // ended.
        Ui.waitFor("the list reloaded without it", 10000, () -> {
            for (int i = 0; i < favorites.adapter.getDataCount(); i++) {
                if (favorites.adapter.getFavorite(i).wallpaper.objectId.equals(wallpaperId)) {
                    return false;
                }
            }
            return !favorites.adapter.isSelectionMode();
        });
    }
}
