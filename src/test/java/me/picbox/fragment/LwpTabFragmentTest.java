/*
 * Checks the drawer's live-wallpaper section and its two server-backed tabs. Both tabs must load
 * lists of the same size. The second tab must be ordered by download count, highest first, and
 * fetched from a "/topdownload/" URL. The first tab must be ordered by creation time, newest
 * first. A tap on the first row's preview in the second tab must start ACTION_VIEW with that
 * wallpaper's url.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import me.picbox.R;
import me.picbox.activity.MainActivity;
import me.picbox.model.Lwp;
import me.picbox.model.LwpListData;
import me.picbox.social.adapter.LwpListAdapter;
import me.picbox.testing.Frames;
import me.picbox.testing.Ui;

/** The drawer's Live wallpapers section, its two tabs from the server, a tap opens the wallpaper's URL. */
@RunWith(RobolectricTestRunner.class)
public class LwpTabFragmentTest {

    /**
     * Waits up to 20 s for the tab's adapter to exist and hold data. It then reads the adapter's
     * private "pager" field and returns that page's items, which are the exact list the tab shows.
     */
    static List<Lwp> items(LwpContentFragment tab) throws Exception {
        Ui.waitFor("a tab's list", 20000, () -> tab.adapter != null && tab.adapter.getDataCount() > 0);
        LwpListData page = ReflectionHelpers.getField(tab.adapter, "pager");
        return page.items;
    }

    @Test
    public void bothTabsLoadFromTheServerAndATapOpensTheUrl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pager_fragment_lwp).performClick();
        Frames.play(main, 600);
        LwpTabFragment tabs = (LwpTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        LwpContentFragment latest = (LwpContentFragment) tabs.getCurrentFragment();
        List<Lwp> newest = items(latest);
        // Index 1 is the second tab; settling lets the pager create that tab's fragment before
        // getCurrentFragment is read.
        tabs.getViewPager().setCurrentItem(1);
        Ui.settle(300);
        LwpContentFragment hot = (LwpContentFragment) tabs.getCurrentFragment();
        List<Lwp> top = items(hot);
        assertEquals(newest.size(), top.size());
        // The loop starts at 1 so that it compares each item with the one before it. With fewer
        // than two items, no pair is compared and the loop does nothing.
        for (int i = 1; i < top.size(); i++) {
            assertTrue(top.get(i - 1).download >= top.get(i).download);
            assertTrue(newest.get(i - 1).createdAt.compareTo(newest.get(i).createdAt) >= 0);
        }
        // The tab's private dataUrl field shows which server endpoint it was loaded from.
        assertTrue(ReflectionHelpers.getField(hot, "dataUrl").toString().contains("/topdownload/"));

        // position 0 is the spacer header; the first row below it shows the first wallpaper
        RecyclerView list = hot.recyclerView;
        Frames.play(main, 300);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(top.get(0).title, ((TextView) row.itemView.findViewById(R.id.lwp_title)).getText().toString());
        row.itemView.findViewById(R.id.lwp_preview_img).performClick();
        // The preview tap starts its activity from the main activity, so the intent is read from
        // that activity's shadow.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(top.get(0).url, view.getDataString());
    }
}
