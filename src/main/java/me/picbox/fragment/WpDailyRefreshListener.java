package me.picbox.fragment;

import me.picbox.social.adapter.OnStateChangeListener;

/**
 * Ties pull-to-refresh to the adapter's load mode.
 */
class WpDailyRefreshListener implements OnStateChangeListener {
    final WpDailyFragment fragment;

    WpDailyRefreshListener(WpDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        // The spinner stops on every mode change; pull-to-refresh is allowed only in mode 0.
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.swipeRefreshLayout.setEnabled(mode == 0);
    }
}
