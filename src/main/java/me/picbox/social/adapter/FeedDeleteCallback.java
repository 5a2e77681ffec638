/*
 * Reloads the feed list from scratch once a background delete of a feed has completed.
 */
package me.picbox.social.adapter;

import com.parse.DeleteCallback;
import com.parse.ParseException;

class FeedDeleteCallback implements DeleteCallback {

    final FeedDeleteConfirmCallback owner;

    FeedDeleteCallback(FeedDeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void done(ParseException e) {
        // Reloads even when e reports a failed delete, so the list shows what the server holds
        // either way.
        owner.owner.adapter.requestFeeds(true);
    }
}
