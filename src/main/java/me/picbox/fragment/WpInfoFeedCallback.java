package me.picbox.fragment;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.social.model.Feed;

/**
 * Binds the fetched feed of the wallpaper; without one, a local feed of the wallpaper is bound.
 */
class WpInfoFeedCallback implements FunctionCallback<Feed> {
    final WpInfoFragment fragment;

    WpInfoFeedCallback(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(Feed feed, ParseException e) {
        if (feed == null || feed.wallpaper == null) {
            feed = new Feed();
            feed.wallpaper = fragment.wallpaper;
        }
        fragment.bindFeed(feed, fragment.wallpaper);
    }
}
