/*
 * Keeps the UserFollowingFragment pull-to-refresh in step with the adapter mode: every mode change
 * stops the spinner, and only mode 0 allows a new pull.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.OnStateChangeListener;
import me.picbox.social.adapter.UserFollowListAdapter;

class UserFollowingSwipeListener implements OnStateChangeListener {

    final UserFollowingFragment fragment;

    UserFollowingSwipeListener(UserFollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        UserFollowListAdapter listAdapter = fragment.adapter;
        // Any nonzero mode, for example 1, turns the swipe gesture off until mode 0 comes back.
        if (mode == 0) {
            fragment.swipeRefreshLayout.setEnabled(true);
        } else {
            fragment.swipeRefreshLayout.setEnabled(false);
        }
    }
}
