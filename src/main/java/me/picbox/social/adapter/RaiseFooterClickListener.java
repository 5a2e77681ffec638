/*
 * Every click goes to MsgRaiseListAdapter.onRetry; the clicked view itself is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

class RaiseFooterClickListener implements View.OnClickListener {
    final MsgRaiseListAdapter adapter;

    RaiseFooterClickListener(MsgRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
