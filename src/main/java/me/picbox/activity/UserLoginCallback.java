/*
 * After a Parse user fetch, builds the app's User from ParseUser.getCurrentUser rather than from
 * the fetched object. It stores that User as the application's current user, marks the drawer
 * ready and refreshes the message count. An error leaves all of this unchanged.
 */
package me.picbox.activity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;

class UserLoginCallback implements GetCallback<ParseUser>
{
	final MainActivity activity;
	
	UserLoginCallback(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void done(ParseUser user, ParseException e)
	{
		this.onUserFetched(user, e);
	}

	public void onUserFetched(ParseUser user, ParseException e)
	{
		if (e == null)
		{
			User appUser = new User();
			appUser.parseUser(ParseUser.getCurrentUser());
			BaseApplication.getInstance().setCurrentUser(appUser);
			activity.drawerReady = true;
			activity.refreshMsgNumber();
		}
	}
}
