/*
 * A login listener that does nothing, for login calls whose result needs no follow-up.
 */
package me.picbox.activity;

import me.picbox.social.model.OnLoginInListener;

class UserInfoEmptyLoginListener implements OnLoginInListener
{
	final UserInfoActivity activity;
	
	UserInfoEmptyLoginListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onLogin()
	{
	}

}
