package me.picbox.social.adapter;

import android.view.View;

/**
 * Retry on the no-network view clears the load flag and reloads via onRetry.
 */
class NoNetworkRetryListener2 implements View.OnClickListener {

    final LocalImageGridAdapter adapter;

    NoNetworkRetryListener2(final LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
