/*
 * Retry action shown when the favorite list failed with no network; a click reloads the first page
 * via adapter.onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class NetworkRetryListener implements View.OnClickListener {
    final UserFavoriteListAdapter adapter;
    NetworkRetryListener(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onRetry();
    }
}
