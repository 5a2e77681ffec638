/*
 * Each click on the bound view calls MsgSystemListAdapter.onRetry; the view itself is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

class SystemEmptyClickListener implements View.OnClickListener {
    final MsgSystemListAdapter adapter;

    SystemEmptyClickListener(MsgSystemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
