/*
 * Opens UserInfoActivity for the author of one comment message, which is fixed at construction,
 * through the adapter's context.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.FeedCommentMsg;

class MsgCommentUserClickListener implements View.OnClickListener {
    final MsgCommentListAdapter adapter;
    final FeedCommentMsg msg;

    MsgCommentUserClickListener(MsgCommentListAdapter adapter, FeedCommentMsg comment) {
        this.adapter = adapter;
        this.msg = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        // msg.user must be a type Intent.putExtra accepts, such as Parcelable or Serializable, for
        // this call to compile.
        intent.putExtra("user", msg.user);
        adapter.getContext().startActivity(intent);
    }
}
