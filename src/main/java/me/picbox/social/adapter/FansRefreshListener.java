/*
 * Click listener that calls UserFansListAdapter.onRetry; it holds only the adapter reference.
 */
package me.picbox.social.adapter;

import android.view.View;

class FansRefreshListener implements View.OnClickListener {

    final UserFansListAdapter adapter;

    FansRefreshListener(final UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        adapter.onRetry();
    }
}
