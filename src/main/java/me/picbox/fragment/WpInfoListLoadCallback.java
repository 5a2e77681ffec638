/*
 * Parse cloud-function callback for the info pager. The raw result list is turned into Feed
 * objects, and each feed replaces the feeds entry at every index whose wallpaper shares its
 * objectId. The page now on screen is then rebound if it has been created.
 */
package me.picbox.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.Feed;

/**
 * Puts the fetched feeds in the places of their wallpapers and binds the shown page.
 */
class WpInfoListLoadCallback implements FunctionCallback<List<Object>> {
    final WpInfoListFragment fragment;

    WpInfoListLoadCallback(WpInfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Object> result, ParseException e) {
        // The fetch flag is cleared first, so a later fetch can start even when this result is
        // dropped.
        fragment.isFetching = false;
        // A null result, a cleared feed list or a detached fragment ends the callback here.
        if (result == null || fragment.feeds == null || fragment.getActivity() == null) return;
        Gson gson = new Gson();
        // The untyped result is round-tripped through JSON to get typed Feed objects.
        List<Feed> loaded = gson.fromJson(gson.toJson(result), new TypeToken<List<Feed>>() {}.getType());
        for (Feed feed : loaded) {
            if (feed == null || feed.wallpaper == null) continue;
            for (int i = 0; i < fragment.wallpapers.size(); i++) {
                // There is no break, so a wallpaper listed twice gets the feed at both indexes.
                if (fragment.wallpapers.get(i).objectId.equals(feed.wallpaper.objectId)) {
                    fragment.feeds.set(i, feed);
                }
            }
        }
        int position = fragment.viewPager.getCurrentItem();
        Feed current = fragment.feeds.get(position);
        // Only a feed with an objectId, such as one filled in above, is rebound; otherwise the
        // page keeps its current binding.
        if (current.objectId != null) {
            WpInfoFragment page = fragment.pagerAdapter.findExistingFragment(position);
            if (page != null) {
                page.bindFeed(current, fragment.wallpapers.get(position));
            }
        }
    }
}
