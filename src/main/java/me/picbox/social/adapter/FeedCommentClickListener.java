/*
 * Starts FeedCommentFragment for the feed whose position in the adapter's feeds list is stored as
 * an Integer tag on the clicked view, passing that feed's objectId.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.fragment.FeedCommentFragment;
import me.picbox.social.model.Feed;

class FeedCommentClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedCommentClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        Feed feed = adapter.feeds.get(index);
        FeedCommentFragment.start(adapter.getContext(), feed.objectId);
    }
}
