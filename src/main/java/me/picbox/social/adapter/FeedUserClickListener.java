/*
 * Opens UserInfoActivity for the author of one feed: the feed's user goes in as the "user" extra,
 * and the adapter's context starts the activity.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.Feed;

class FeedUserClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;
    final Feed feed;

    FeedUserClickListener(FeedlistAdapter adapter, Feed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        intent.putExtra("user", feed.user);
        adapter.getContext().startActivity(intent);
    }
}
