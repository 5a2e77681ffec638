/*
 * Clicks on the bound view go straight to MsgNewFansListAdapter.onRetry, with nothing read from
 * the view.
 */
package me.picbox.social.adapter;

import android.view.View;

class NewFansFooterClickListener implements View.OnClickListener {
    final MsgNewFansListAdapter adapter;

    NewFansFooterClickListener(MsgNewFansListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
