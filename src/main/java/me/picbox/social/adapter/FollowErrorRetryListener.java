/*
 * Retry action for the follow list's generic error view; a click reruns the first-page load
 * through adapter.onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class FollowErrorRetryListener implements View.OnClickListener {
    final UserFollowListAdapter adapter;

    FollowErrorRetryListener(UserFollowListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onRetry();
    }
}
