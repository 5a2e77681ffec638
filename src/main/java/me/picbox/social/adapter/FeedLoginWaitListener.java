package me.picbox.social.adapter;

import me.picbox.social.model.OnLoginInListener;

/**
 * onLogin is empty; completing login resumes no action from here.
 */
class FeedLoginWaitListener implements OnLoginInListener {
    final FeedlistAdapter adapter;
    FeedLoginWaitListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLogin() {

    }
}
