/*
 * On click, opens the user info update fragment for the user on screen, hosted by whatever
 * activity BaseActivity.getInstance returns.
 */
package me.picbox.activity;

import android.view.View;

import me.picbox.fragment.UserInfoUpdateFragment;

class UserInfoEditClickListener implements View.OnClickListener
{
	final UserInfoActivity activity;
	
	UserInfoEditClickListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		UserInfoUpdateFragment.start(
				BaseActivity.getInstance(), this.activity.user);
	}
}
