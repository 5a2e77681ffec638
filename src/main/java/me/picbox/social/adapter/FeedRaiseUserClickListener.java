/*
 * Opens the user info screen for the User a raise row was built with, and passes that User in the
 * intent under the key "user".
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;

class FeedRaiseUserClickListener implements View.OnClickListener {

    final FeedRaiseListAdapter adapter;
    final User user;

    FeedRaiseUserClickListener(FeedRaiseListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        // For putExtra to compile here, User must be Serializable or Parcelable.
        intent.putExtra("user", user);
        adapter.getContext().startActivity(intent);
    }
}
