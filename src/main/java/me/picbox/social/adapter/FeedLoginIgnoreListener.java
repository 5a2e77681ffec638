/*
 * Login listener whose onLogin does nothing, for cases where logging in should cause no adapter
 * action.
 */
package me.picbox.social.adapter;

import me.picbox.social.model.OnLoginInListener;

class FeedLoginIgnoreListener implements OnLoginInListener {
    final FeedlistAdapter adapter;

    FeedLoginIgnoreListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLogin() {

    }
}
