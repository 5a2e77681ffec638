/*
 * Forwards any click to MsgRaiseListAdapter.onRetry; no state of the clicked view is used.
 */
package me.picbox.social.adapter;

import android.view.View;

class RaiseHeaderClickListener implements View.OnClickListener {
    final MsgRaiseListAdapter adapter;

    RaiseHeaderClickListener(MsgRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
