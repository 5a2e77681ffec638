/*
 * Retry action for the search error view when a network is present; a click reruns the keyword
 * search via adapter.onRetry.
 */
package me.picbox.social.adapter;

import android.view.View;

class SearchErrorRetryListener implements View.OnClickListener {
    final UserSearchAdapter adapter;

    SearchErrorRetryListener(UserSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onRetry();
    }
}
