/*
 * Stops the UserDownloadFragment refresh spinner on any adapter mode change; unlike the message
 * lists, the gesture itself is never turned off.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.OnStateChangeListener;

class UserDownloadSwipeListener implements OnStateChangeListener {
    final UserDownloadFragment fragment;

    UserDownloadSwipeListener(UserDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
