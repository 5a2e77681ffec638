/*
 * Does the same as the click listener's login callback, but reaches the user info activity through
 * the activity field of the LoginClickListener it holds.
 */
package me.picbox.activity;

import me.picbox.base.BaseApplication;
import me.picbox.social.model.OnLoginInListener;

class UserInfoLoginListener implements OnLoginInListener
{
	final LoginClickListener activity;
	
	UserInfoLoginListener(LoginClickListener activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onLogin()
	{
		try
		{
			activity.activity.user = BaseApplication.getInstance().getCurrentUser();
			activity.activity.loadUserInfo();
		}
		catch (Exception e)
		{
		}
	}

}
