/*
 * Click listener that calls UserFansListAdapter.onRetry; it holds only the adapter reference.
 */
package me.picbox.social.adapter;

import android.view.View;

class FansRetryListener implements View.OnClickListener {

    final UserFansListAdapter adapter;

    FansRetryListener(final UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        adapter.onRetry();
    }
}
