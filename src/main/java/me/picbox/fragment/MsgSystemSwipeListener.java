/*
 * Keeps the MsgSystemFragment pull-to-refresh in step with the adapter mode: every mode change
 * stops the spinner, and only mode 0 allows a new pull.
 */
package me.picbox.fragment;

import me.picbox.social.adapter.MsgSystemListAdapter;
import me.picbox.social.adapter.OnStateChangeListener;

class MsgSystemSwipeListener implements OnStateChangeListener {
    final MsgSystemFragment fragment;

    MsgSystemSwipeListener(MsgSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        MsgSystemListAdapter listAdapter = fragment.adapter;
        // Any nonzero mode, for example 1, turns the swipe gesture off.
        if (mode == 0) {
            fragment.swipeRefreshLayout.setEnabled(true);
        } else {
            fragment.swipeRefreshLayout.setEnabled(false);
        }
    }
}
