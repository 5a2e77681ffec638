/*
 * Retry action for the no-network error view; it calls LocalImageGridAdapter.onRetry to clear
 * loading and reload.
 */
package me.picbox.social.adapter;

import android.view.View;

class LocalImageRetryListener implements View.OnClickListener {

    final LocalImageGridAdapter adapter;

    LocalImageRetryListener(final LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
