/*
 * Any click calls the raise adapter's onRetry, in the same way as the reload listener.
 */
package me.picbox.social.adapter;

import android.view.View;

class RaiseRetryClickListener implements View.OnClickListener {
    final FeedRaiseListAdapter adapter;

    RaiseRetryClickListener(FeedRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
