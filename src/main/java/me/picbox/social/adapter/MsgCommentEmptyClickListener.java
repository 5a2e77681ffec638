/*
 * On any click, calls ImageUtils.pickPhoto with the comment message adapter's context; nothing
 * from the clicked view is read.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.utils.ImageUtils;

class MsgCommentEmptyClickListener implements View.OnClickListener {
    final MsgCommentListAdapter adapter;

    MsgCommentEmptyClickListener(MsgCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageUtils.pickPhoto(adapter.getContext());
    }
}
