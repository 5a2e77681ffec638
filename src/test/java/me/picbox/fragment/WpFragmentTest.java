/*
 * Drives the wallpaper catalogue from the main screen. The helpers open it through the drawer's
 * Wallpapers item, find a tab's RecyclerView, wait for its HeaderFooterListAdapter to reach normal
 * mode, read the adapter's private Pager and take the next started intent. The tests page through
 * the list tabs and open the category and album screens from the fourth and fifth tabs. They also
 * push one list through its empty, error and normal modes by swapping the adapter's URL and
 * retrying.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.WpAlbumInfoActivity;
import me.picbox.activity.WpCategoryInfoActivity;
import me.picbox.model.CateData;
import me.picbox.model.ImageItemData;
import me.picbox.model.Pager;
import me.picbox.social.adapter.HeaderFooterListAdapter;
import me.picbox.social.adapter.PagerListAdapter;
import me.picbox.social.adapter.WallpaperListAdapter;
import me.picbox.testing.Ui;

/** The wallpaper catalogue's tabs, paging, category and album screens, and the retry rows. */
@RunWith(RobolectricTestRunner.class)
public class WpFragmentTest {

    /** The app from its main screen with the drawer's Wallpapers item selected. */
    static WpFragment catalogue() throws Exception {
        // The extra chooses which drawer item MainActivity selects on creation, so the catalogue
        // is the fragment placed in the container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_CUR_SELECT, R.id.pager_fragment_wp);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Ui.settle(300);
        return (WpFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static RecyclerView list(View root) {
        View v = root.findViewById(R.id.images);
        // Tab layouts give the list either the images id or the recyclerView id; the first id
        // found is used.
        return (RecyclerView) (v != null ? v : root.findViewById(R.id.recyclerView));
    }

    static HeaderFooterListAdapter loaded(View root) throws Exception {
        RecyclerView rv = list(root);
        // Normal mode is the sign that data arrived; the adapter can be null until the tab builds
        // its view, so it is checked first.
        Ui.waitFor("a list loaded", 15000, () -> rv.getAdapter() != null
                && ((HeaderFooterListAdapter) rv.getAdapter()).getMode() == HeaderFooterListAdapter.MODE_NORMAL);
        return (HeaderFooterListAdapter) rv.getAdapter();
    }

    static Pager pager(HeaderFooterListAdapter adapter) {
        // The pager is a private field read by reflection, so renaming it in the adapter breaks
        // these tests.
        return org.robolectric.util.ReflectionHelpers.getField(adapter, "pager");
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listTabsLoadTheirFirstPageAndTheNextOnScroll() throws Exception {
        WpFragment wp = catalogue();
        // The first three tabs are paged lists: each must start on page one, with no previous URL,
        // and have a next URL to load.
        for (int tab = 0; tab < 3; tab++) {
            wp.getViewPager().setCurrentItem(tab, false);
            Ui.settle(200);
            RecyclerView rv = list(wp.getCurrentFragment().getView());
            HeaderFooterListAdapter adapter = loaded(wp.getCurrentFragment().getView());
            Pager first = pager(adapter);
            assertNull(first.getPreUrl());
            assertNotNull(first.getNextUrl());
            int count = adapter.getDataCount();
            // Scrolling to the last adapter position triggers the next page; the count taken
            // before the scroll lets the wait see the list grow.
            rv.scrollToPosition(adapter.getItemCount() - 1);
            Ui.waitFor("tab " + tab + "'s next page", 15000, () -> adapter.getDataCount() > count);
        }
        // the grid (top downloads) holds each wallpaper once, most downloaded first
        WallpaperListAdapter grid = (WallpaperListAdapter) list(wp.getCurrentFragment().getView()).getAdapter();
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < grid.getDataCount(); i++) {
            // Set.add returns false on a repeat, so a wallpaper appearing on two pages fails here;
            // downloads must not rise from one item to the next.
            assertTrue(ids.add(grid.getItem(i).objectId));
            assertTrue(i == 0 || grid.getItem(i - 1).download >= grid.getItem(i).download);
        }
        // a wallpaper opens the detail pager on it
        RecyclerView rv = list(wp.getCurrentFragment().getView());
        // Position 0 has to be laid out again after the scroll to the end, or
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(0);
        Ui.settle(200);
        ((android.view.ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // The click opens the detail pager inside FragmentContainerActivity, with the fragment
        // named by the className extra.
        Intent detail = next();
        assertEquals(FragmentContainerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(WpInfoListFragment.class.getName(), detail.getStringExtra("className"));
    }

    @Test
    public void aCategoryOpensItsSubCategoryTabsAndAnAlbumItsWallpapers() throws Exception {
        WpFragment wp = catalogue();
        // Tab 3 lists categories; a card's image starts the category screen with the category
        // serialized under cateData.
        wp.getViewPager().setCurrentItem(3, false);
        Ui.settle(200);
        RecyclerView categories = list(wp.getCurrentFragment().getView());
        loaded(wp.getCurrentFragment().getView());
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.common_card_image).performClick();
        Intent intent = next();
        CateData category = (CateData) intent.getSerializableExtra("cateData");
        WpCategoryInfoActivity info = Robolectric.buildActivity(WpCategoryInfoActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) info.findViewById(R.id.tabLayout);
        // There is one tab per sub-category, and index 1 checks that titles follow the list order,
        // so the category needs at least two sub-items.
        assertEquals(category.subItems.size(), tabs.getTabCount());
        assertEquals(category.subItems.get(1).name, tabs.getTabAt(1).getText().toString());
        // The first registered fragment is the first sub-category's page, whose list must load.
        Fragment page = info.getSupportFragmentManager().getFragments().get(0);
        assertTrue(loaded(page.getView()).getDataCount() > 0);

        // Tab 4 lists albums; an album row starts WpAlbumInfoActivity, whose list is found from
        // the content view.
        wp.getViewPager().setCurrentItem(4, false);
        Ui.settle(200);
        RecyclerView albums = list(wp.getCurrentFragment().getView());
        loaded(wp.getCurrentFragment().getView());
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        WpAlbumInfoActivity album = Robolectric.buildActivity(WpAlbumInfoActivity.class, next()).setup().get();
        assertTrue(loaded(album.findViewById(android.R.id.content)).getDataCount() > 0);
    }

    @Test
    public void anEmptyFailedOrOfflineLoadShowsItsRowAndRetryLoads() throws Exception {
        WpFragment wp = catalogue();
        wp.getViewPager().setCurrentItem(1, false);
        Ui.settle(200);
        View root = wp.getCurrentFragment().getView();
        PagerListAdapter adapter = (PagerListAdapter) loaded(root);
        // The working URL is read from the private field so the last step can restore it.
        String good = org.robolectric.util.ReflectionHelpers.getField(adapter, "url");
        RecyclerView rv = list(root);

        // a page past the end: the empty row, whose action reloads
        adapter.setUrl(good.replace("/1/imagelist.json", "/99/imagelist.json"));
        adapter.onRetry();
        Ui.waitFor("the empty row", 15000, () -> adapter.getMode() == HeaderFooterListAdapter.MODE_EMPTY);
        Ui.settle(100);
        // In empty mode the empty row is child 0; its action text starts the next load.
        View row = rv.getChildAt(0);
        assertEquals(rv.getContext().getString(R.string.list_empty_text),
                ((TextView) row.findViewById(R.id.emptyText)).getText().toString());

        // offline and the server gone: the no-network row
        ConnectivityManager cm = (ConnectivityManager) rv.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the adapter is expected to show the no-network text; the saved
        // NetworkInfo is put back later.
        shadowOf(cm).setActiveNetworkInfo(null);
        // This URL is one the test expects to fail, so the load ends in error mode.
        adapter.setUrl("http://127.0.0.1:9/none/imagelist.json");
        row.findViewById(R.id.actionText).performClick();
        Ui.waitFor("the error row", 15000, () -> adapter.getMode() == HeaderFooterListAdapter.MODE_ERROR);
        Ui.settle(100);
        TextView title = (TextView) rv.getChildAt(0).findViewById(R.id.title);
        assertEquals(rv.getContext().getString(R.string.no_network_remind), title.getText().toString());

        // back online and the server back: the row's retry loads the list
        shadowOf(cm).setActiveNetworkInfo(online);
        adapter.setUrl(good);
        // Network and URL are restored before the click, so the retry's load succeeds and the
        // adapter returns to normal mode.
        rv.getChildAt(0).findViewById(R.id.action_btn).performClick();
        assertTrue(loaded(root).getDataCount() > 0);
    }
}
