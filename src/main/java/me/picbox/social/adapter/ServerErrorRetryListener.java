/*
 * Retry handler for the server-error layout; a click calls the adapter's onRetry, which reloads
 * the first page with the loading screen shown.
 */
package me.picbox.social.adapter;

import android.view.View;

class ServerErrorRetryListener implements View.OnClickListener {
    final PagerListAdapter adapter;

    ServerErrorRetryListener(PagerListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
