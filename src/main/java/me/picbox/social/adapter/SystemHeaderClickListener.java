/*
 * Forwards any click to MsgSystemListAdapter.onRetry; no state of the clicked view is used.
 */
package me.picbox.social.adapter;

import android.view.View;

class SystemHeaderClickListener implements View.OnClickListener {
    final MsgSystemListAdapter adapter;

    SystemHeaderClickListener(MsgSystemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
