/*
 * Stops the UserFavoriteFragment refresh spinner on any adapter mode change; unlike the message
 * lists, the gesture itself is never turned off.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.OnStateChangeListener;

class UserFavoriteSwipeListener implements OnStateChangeListener {
    final UserFavoriteFragment fragment;

    UserFavoriteSwipeListener(UserFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
