/*
 * Click handler that asks the raise list adapter to request its data again by calling onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class RaiseReloadClickListener implements View.OnClickListener {

    final FeedRaiseListAdapter adapter;

    RaiseReloadClickListener(FeedRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
