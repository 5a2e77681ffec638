/*
 * Retry button for the generic favorite load-error view; a click reruns the first-page load via
 * adapter.onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class FavoriteErrorRetryListener implements View.OnClickListener {
    final UserFavoriteListAdapter adapter;
    FavoriteErrorRetryListener(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onRetry();
    }
}
