/*
 * Retry action for the local image grid's error view; it calls LocalImageGridAdapter.onRetry,
 * which clears loading and reloads.
 */
package me.picbox.social.adapter;

import android.view.View;

class ErrorRetryListener implements View.OnClickListener {

    final LocalImageGridAdapter adapter;

    ErrorRetryListener(final LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
