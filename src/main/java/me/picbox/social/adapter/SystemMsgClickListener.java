/*
 * Hands every click to openMsg of the system message bound at construction, passing the adapter's
 * context; the view is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.social.model.SystemMsg;

class SystemMsgClickListener implements View.OnClickListener {
    final MsgSystemListAdapter adapter;
    final SystemMsg msg;

    SystemMsgClickListener(MsgSystemListAdapter adapter, SystemMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        msg.openMsg(adapter.getContext());
    }
}
