/*
 * Forwards any click to MsgNewFansListAdapter.onRetry; no state of the clicked view is used.
 */
package me.picbox.social.adapter;

import android.view.View;

class NewFansHeaderClickListener implements View.OnClickListener {
    final MsgNewFansListAdapter adapter;

    NewFansHeaderClickListener(MsgNewFansListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
