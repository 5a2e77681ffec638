/*
 * Opens the profile screen of a comment's author when a view is clicked, building and starting the
 * intent with the owning adapter's context.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.Comment;

class CommentUserClickListener implements View.OnClickListener {
    final FeedCommentListAdapter adapter;
    final Comment comment;

    CommentUserClickListener(FeedCommentListAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The comment's user object travels in the extras under the key "user", so its type must
        // be one an Intent can carry.
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        intent.putExtra("user", comment.user);
        adapter.getContext().startActivity(intent);
    }
}
