/*
 * Each click on the bound view calls MsgCommentListAdapter.onRetry; nothing else is read or
 * changed here.
 */
package me.picbox.social.adapter;

import android.view.View;

class MsgCommentRetryClickListener implements View.OnClickListener {
    final MsgCommentListAdapter adapter;

    MsgCommentRetryClickListener(MsgCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
