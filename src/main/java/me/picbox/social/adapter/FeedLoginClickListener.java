package me.picbox.social.adapter;

import android.app.Activity;
import android.view.View;

import me.picbox.social.model.User;

/**
 * The following stream's action for a logged-out user: log in, then the stream loads again.
 */
class FeedLoginClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedLoginClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        User.login((Activity) adapter.getContext(), new FeedLoginWaitListener(adapter));
    }
}
