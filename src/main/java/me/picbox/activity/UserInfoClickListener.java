/*
 * On click, starts a user login whose callback reloads the user info screen for the newly
 * signed-in user.
 */
package me.picbox.activity;

import android.view.View;

import me.picbox.social.model.User;

class UserInfoClickListener implements View.OnClickListener
{
	final UserInfoActivity activity;
	
	UserInfoClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		User.login(activity, new UserInfoLoginCallback(this));
	}
}
