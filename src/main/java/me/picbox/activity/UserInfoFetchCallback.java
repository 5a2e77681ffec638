/*
 * Fills the user info screen once Parse returns the user. It parses the object into the activity's
 * user, writes the fan, following and points counts, and shows the info. For anyone other than the
 * current user it also shows a follow button, tinted from the theme's toolbar button colour and
 * bound to that user.
 */
package me.picbox.activity;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import me.picbox.R;
import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

class UserInfoFetchCallback implements GetCallback<ParseObject>
{
	final UserInfoActivity activity;
	
	UserInfoFetchCallback(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void done(ParseObject parseUser, ParseException e)
	{
		if (parseUser != null && e == null)
		{
			try
			{
				if (!activity.isFinishing())
				{
					// The cast expects the fetched object to be a ParseUser; if it is not, the
					// ClassCastException is swallowed below.
					activity.user.parseUser((ParseUser) parseUser);
					activity.userFollows.setText(""
							+ activity.user.fans);
					activity.userFollowing.setText(""
							+ activity.user.follows);
					activity.userIntergration.setText(""
							+ activity.user.points);
					activity.showUserInfo();
					if (!BaseApplication.getInstance()
							.isCurrentUser(activity.user.objectId))
					{
						activity.followBtn.setVisibility(View.VISIBLE);
						// resolveAttribute with true follows references, so data ends up holding
						// the final colour value.
						TypedValue typedValue = new TypedValue();
						activity.getTheme().resolveAttribute(
								R.attr.toolbar_button_color,
								typedValue, true);
						activity.followBtn.setNotFollowColor(typedValue.data);
						activity.followBtn.bindUser(activity,
								activity.user);
					}
				}
			}
			catch (Exception ignore)
			{
			}
		}
		else if (AppConfig.DebugFlags)
		{
			Log.e("UserInfoActivity", e.getMessage());
		}
	}
}
