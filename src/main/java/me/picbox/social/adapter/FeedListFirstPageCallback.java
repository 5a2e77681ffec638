/*
 * Handles the cloud function's answer for the first feed page by turning the raw result into Feed
 * objects, resetting paging and choosing the list mode. Both done overloads go to handleFeedList,
 * which also clears the adapter's loading flag so that later requests can start.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import me.picbox.base.BaseApplication;
import me.picbox.service.PublishFeedService;
import me.picbox.social.model.Feed;

class FeedListFirstPageCallback implements FunctionCallback{
    final FeedlistAdapter adapter;
    FeedListFirstPageCallback(FeedlistAdapter adapter) {

        this.adapter = adapter;
    }

    public void handleFeedList(List<Object> feedIds, ParseException e) {
        // Paging restarts at 0 and becomes 1 only once a page has actually arrived.
        adapter.page = 0;
        adapter.loading = false;
        if(feedIds != null) {
            Gson gson = new Gson();
            String json = gson.toJson(feedIds);
            // Round-trips the untyped result through JSON so Gson can rebuild it as a typed
            // List<Feed>.
            adapter.feeds = gson.fromJson(json, new FeedFirstPageTypeToken(this).getType());
            adapter.page = 1;
            if(adapter.feeds == null || adapter.feeds.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }

        }
        // A null result from a failed call shows the error view and leaves feeds as it was.
        if(feedIds == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
        // On the current user's own feed list, show a pending failed upload first
        if("feedListOfUser".equals(adapter.listType) && BaseApplication.getInstance().isCurrentUser(adapter.userId)) {
            Feed failureFeed = PublishFeedService.getUploadFailureFeed();
            if(failureFeed != null) {
                // Even after a failed request, a pending failed upload gets a fresh list and
                // switches the mode back to normal, which overrides the error view.
                if(adapter.feeds == null) adapter.feeds = new ArrayList<>();
                adapter.feeds.add(0, failureFeed);
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
    }

    @Override
    public void done(Object o, ParseException e) {
        handleFeedList((List<Object>)o, e);
    }

    @Override
    public void done(Object o, Throwable throwable) {
        handleFeedList((List<Object>) o, (ParseException) throwable);
    }
}
