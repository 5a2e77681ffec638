/*
 * Keeps pull-to-refresh in step with the list's mode. Every state change stops the refresh
 * spinner, and swiping is enabled only in state 0 and disabled in any other state.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.LwpListAdapter;
import me.picbox.social.adapter.OnStateChangeListener;

class LwpScrollListener implements OnStateChangeListener {
    final LwpContentFragment fragment;

    LwpScrollListener(LwpContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int state) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        LwpListAdapter adapter = fragment.adapter;
        if (state == 0) {
            fragment.swipeRefreshLayout.setEnabled(true);
        } else {
            fragment.swipeRefreshLayout.setEnabled(false);
        }
    }
}
