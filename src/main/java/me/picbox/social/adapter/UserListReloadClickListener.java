/*
 * Click handler for the server-error view; it calls onRetry, which reloads the first user page.
 */
package me.picbox.social.adapter;

import android.view.View;

class UserListReloadClickListener implements View.OnClickListener {
    final UserListAdapter adapter;

    UserListReloadClickListener(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
