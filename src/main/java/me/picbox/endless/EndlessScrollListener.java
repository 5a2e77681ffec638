/*
 * Asks subclasses for more items when a RecyclerView scrolls near its end. It reads counts from
 * whichever layout manager was supplied and guards repeated calls with a loading flag. The flag is
 * cleared only when the item count grows.
 */
package me.picbox.endless;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessScrollListener.class.getSimpleName();

    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll only records the current total as the baseline.
     */
    private boolean loading = true;

    private int visibleThreshold = 1;
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;

    private LinearLayoutManager linearLayoutManager;

    private GridLayoutManager staggeredLayoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    public EndlessScrollListener(GridLayoutManager staggeredLayoutManager) {
        this.staggeredLayoutManager = staggeredLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();

        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (staggeredLayoutManager != null) {
            totalItemCount = staggeredLayoutManager.getItemCount();
            firstVisibleItem = staggeredLayoutManager.findFirstVisibleItemPosition();
        }

        // A shrinking list, as after a refresh, resets the baseline so growth is detected again.
        if (previousTotal > totalItemCount) {
            previousTotal = 0;
        }

        // If onLoadMore adds no items, loading stays true and no further load is requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Fires when the last visible item is within the threshold of the end. With 20 items, 5
        // visible and the first at 14, 20 - 5 = 15 ≤ 15, so a load starts.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();
}
