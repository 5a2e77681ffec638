/*
 * Clicks go straight to MsgSystemListAdapter.onRetry, with nothing read from the clicked view.
 */
package me.picbox.social.adapter;

import android.view.View;

class SystemFooterClickListener implements View.OnClickListener {
    final MsgSystemListAdapter adapter;

    SystemFooterClickListener(MsgSystemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
