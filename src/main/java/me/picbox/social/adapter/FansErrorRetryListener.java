/*
 * Click listener that asks UserFansListAdapter to retry through onRetry; it holds only the adapter
 * reference.
 */
package me.picbox.social.adapter;

import android.view.View;

class FansErrorRetryListener implements View.OnClickListener {

    final UserFansListAdapter adapter;

    FansErrorRetryListener(final UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        adapter.onRetry();
    }
}
