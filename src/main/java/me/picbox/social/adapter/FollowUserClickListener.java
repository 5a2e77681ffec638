/*
 * Opens UserInfoActivity for the user bound to this row and passes it as the user extra, which
 * requires User to be Serializable or Parcelable.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;

class FollowUserClickListener implements View.OnClickListener {
    final UserFollowListAdapter adapter;
    final User user;

    FollowUserClickListener(UserFollowListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
        intent.putExtra("user", user);
        adapter.getContext().startActivity(intent);
    }
}
