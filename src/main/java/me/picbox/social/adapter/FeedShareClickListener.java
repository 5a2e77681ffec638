/*
 * Opens the share dialog for the wallpaper of the feed whose index the clicked view carries as an
 * Integer tag, passing the wallpaper's objectId and image.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.social.model.Feed;
import me.picbox.utils.IntentUtils;

class FeedShareClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedShareClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        Feed feed = adapter.feeds.get(index);
        IntentUtils.showShareDialog(adapter.getContext(), feed.wallpaper.objectId, feed.wallpaper.image);
    }
}
