package me.picbox.social.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.R;
import me.picbox.social.model.Feed;

class FeedPageCallback implements FunctionCallback<List<Object>> {
    final FeedlistAdapter adapter;

    FeedPageCallback(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * page is advanced, unless an exception is passed, and loading cleared before the results are
     * checked, even when the result is empty.
     */
    public void onFeedsLoaded(List<Object> results, ParseException exception) {
        if (exception == null) {
            adapter.page = adapter.page + 1;
        }
        adapter.loading = false;

        // For an empty or null result, the footer's spinner stops only once, because
        // showLoadMoreFooter is cleared here; the new-page prompt shows only when the call
        // succeeded, so a failed page is not shown as the end of the list.
        if (results == null || results.size() <= 0) {
            if (adapter.loadMoreFooterView == null || !adapter.showLoadMoreFooter) return;

            adapter.showLoadMoreFooter = false;
            adapter.loadMoreFooterView.findViewById(R.id.request_loading).setVisibility(View.INVISIBLE);
            if (exception == null) {
                adapter.loadMoreFooterView.findViewById(R.id.request_new_page).setVisibility(View.VISIBLE);
            }
            return;
        }

        Gson gson = new Gson();
        // The Gson round trip turns the generic result objects into Feed instances.
        List<Feed> feeds = gson.fromJson(gson.toJson(results), new FeedListTypeToken(this).getType());
        adapter.addFeeds(feeds);
        adapter.notifyDataSetChanged();

        // The loading footer (type 999) is removed only after a non-empty page has been appended.
        adapter.removeFooterType(adapter.footerViewType);
    }

    @Override
    public void done(List<Object> results, ParseException exception) {
        onFeedsLoaded(results, exception);
    }
}
