/*
 * Click handler for the no-network view; any click calls onRetry to load the first page again.
 */
package me.picbox.social.adapter;

import android.view.View;

class UserListRetryClickListener implements View.OnClickListener {

    final UserListAdapter adapter;

    UserListRetryClickListener(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
