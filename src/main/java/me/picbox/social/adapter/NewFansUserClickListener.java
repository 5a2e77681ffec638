/*
 * Opens UserInfoActivity for the user of one new-follower message bound at construction. It sends
 * msg.user under the "user" extra key through the adapter's context, and the clicked view is not
 * read.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.NewFansMsg;

class NewFansUserClickListener implements View.OnClickListener {
    final MsgNewFansListAdapter adapter;
    final NewFansMsg msg;

    NewFansUserClickListener(MsgNewFansListAdapter adapter, NewFansMsg msg) {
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
