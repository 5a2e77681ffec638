package me.picbox.social.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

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
        // The confirm callback deletes this listener's feed, whatever sits at the position when it
        // runs.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(adapter.getContext())
                .callback(new FeedDeleteConfirmCallback(this, position))
                .title(R.string.prompt_delete)
                .negativeText(android.R.string.no)
                .positiveText(android.R.string.ok);
        dialog.show();
    }
}
