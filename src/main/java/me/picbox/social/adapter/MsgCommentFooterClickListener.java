/*
 * Every click is passed to MsgCommentListAdapter.onRetry; the clicked view itself is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

class MsgCommentFooterClickListener implements View.OnClickListener {
    final MsgCommentListAdapter adapter;

    MsgCommentFooterClickListener(MsgCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onRetry();
    }
}
