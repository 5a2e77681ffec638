/*
 * Retry handler for the no-network error layout; a click calls the adapter's onRetry, which
 * restarts the first-page load.
 */
package me.picbox.social.adapter;

import android.view.View;

class NoNetworkRetryListener implements View.OnClickListener {
    final PagerListAdapter adapter;

    NoNetworkRetryListener(PagerListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
