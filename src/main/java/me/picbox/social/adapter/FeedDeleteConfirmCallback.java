package me.picbox.social.adapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseObject;

import me.picbox.base.BaseApplication;
import me.picbox.social.model.Feed;

/**
 * Deletes the feed chosen through FeedDeleteClickListener.
 */
class FeedDeleteConfirmCallback extends MaterialDialog.ButtonCallback {

    final FeedDeleteClickListener owner;
    final int position;

    FeedDeleteConfirmCallback(FeedDeleteClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Uses the feed chosen when the dialog opened; list changes since then do not shift it.
        Feed feed = owner.feed;
        // A failed upload only exists locally, so clearing the saved data removes it
        if(owner.feed.status == 3) {
            BaseApplication.getInstance().getConfiguration().setStringPref("upload_failure_data","");
            owner.adapter.requestFeeds(true);
        } else {
            // Server feeds are deleted remotely by objectId; the list reloads once the delete
            // completes.
            ParseObject.createWithoutData("Feed", feed.objectId).deleteInBackground(new FeedDeleteCallback(this));
        }
    }
}
