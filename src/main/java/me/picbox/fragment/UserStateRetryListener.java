package me.picbox.fragment;

import me.picbox.social.adapter.OnFinishListener;

/**
 * Stops the refresh spinner when the feed ends up empty or failed, so the user can pull again.
 */
class UserStateRetryListener implements OnFinishListener {
    final UserStateFragment fragment;

    UserStateRetryListener(UserStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
