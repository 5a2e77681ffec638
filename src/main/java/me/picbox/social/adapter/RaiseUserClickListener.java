/*
 * Opens UserInfoActivity for the user of one raise message bound at construction. It passes
 * msg.user as the "user" extra through the adapter's context, and the clicked view is not read.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.RaiseMsg;

class RaiseUserClickListener implements View.OnClickListener {
    final MsgRaiseListAdapter adapter;
    final RaiseMsg msg;

    RaiseUserClickListener(MsgRaiseListAdapter adapter, RaiseMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        intent.putExtra("user", msg.user);
        adapter.getContext().startActivity(intent);
    }
}
