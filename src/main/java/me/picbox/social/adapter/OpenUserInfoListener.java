/*
 * Opens UserInfoActivity for the user given when this listener was made, passing it as the "user"
 * extra. Since putExtra accepts it, User must be Serializable or Parcelable.
 */
package me.picbox.social.adapter;

import android.content.Intent;
import android.view.View;

import me.picbox.activity.UserInfoActivity;
import me.picbox.social.model.User;

class OpenUserInfoListener implements View.OnClickListener  {
        final UserFansListAdapter adapter;
        final User user;

        OpenUserInfoListener(final UserFansListAdapter adapter, User user) {
            this.adapter = adapter;
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.getContext(), UserInfoActivity.class);
            intent.putExtra("user", user);
            adapter.getContext().startActivity(intent);
    }
}
