package me.picbox.social.adapter;

import me.picbox.social.model.OnLoginInListener;

/**
 * Once logged in, the stream loads again for the new user.
 */
class FeedLoginWaitListener implements OnLoginInListener {
    final FeedlistAdapter adapter;
    FeedLoginWaitListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLogin() {
        adapter.onRetry();
    }
}
