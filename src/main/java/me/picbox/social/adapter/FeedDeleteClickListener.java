package me.picbox.social.adapter;

import android.view.View;

import com.afollestad.materialdialogs.aa;

import me.picbox.R;
import me.picbox.social.model.Feed;

/**
 * Asks for confirmation before a feed is deleted.
 */
class FeedDeleteClickListener implements View.OnClickListener {

    final FeedlistAdapter adapter;
    final Feed feed;

    FeedDeleteClickListener(FeedlistAdapter adapter, Feed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // The clicked view carries the feed position as its tag
        int position = (Integer)(v.getTag());
        // The position is fixed now, so the confirm callback reads whatever feed sits at that
        // index when it runs.
        aa dialog = new aa(adapter.getContext())
                .a(new FeedDeleteConfirmCallback(this, position))
                .a(R.string.prompt_delete)
                .w(android.R.string.no)
                .o(android.R.string.ok);
        dialog.j();
    }
}
