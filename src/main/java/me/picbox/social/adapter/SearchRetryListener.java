/*
 * Retry action for the search's no-network error view; a click reruns the search via
 * adapter.onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class SearchRetryListener implements View.OnClickListener {
    final UserSearchAdapter adapter;

    SearchRetryListener(UserSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onRetry();
    }
}
