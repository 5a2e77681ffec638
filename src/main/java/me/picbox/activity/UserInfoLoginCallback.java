/*
 * After a login started from the user info click listener, replaces the activity's user with the
 * application's current user and reloads the user info; any failure is ignored.
 */
package me.picbox.activity;

import me.picbox.base.BaseApplication;
import me.picbox.social.model.OnLoginInListener;

class UserInfoLoginCallback implements OnLoginInListener
{	
	final UserInfoClickListener clickListener;
	
	UserInfoLoginCallback(UserInfoClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
	public void onLogin()
	{
		try
		{
			clickListener.activity.user = BaseApplication
					.getInstance().getCurrentUser();
			clickListener.activity.loadUserInfo();
		}
		catch (Exception e)
		{
		}
	}
}
