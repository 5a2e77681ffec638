/*
 * Checks that adding one header and one footer to a hot-feed FeedlistAdapter raises its item count
 * to three and reports each insertion to a registered RecyclerView observer at the position where
 * the new view lands.
 */
package me.picbox.social.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterListAdapterTest {
    @Test
    public void addedHeadersAndFootersAreNotifiedAtTheirPositions() {
        Context context = RuntimeEnvironment.getApplication();
        // The feed list starts with its spacer header at position 0.
        FeedlistAdapter adapter = new FeedlistAdapter(context, FeedlistAdapter.HOT_FEED_LIST, null);
        // Records the positionStart of every insertion callback, in order, so the assertion can
        // check where each view went.
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        adapter.addHeaderView(997, new RecyclerView.ViewHolder(new View(context)) { });
        adapter.addFooterView(996, new RecyclerView.ViewHolder(new View(context)) { });
        assertEquals(3, adapter.getItemCount());
        // The new header goes at 1, after the spacer, and the footer at 2; a count of three means
        // no data rows sit between them.
        assertEquals(Arrays.asList(1, 2), inserted);
    }
}
