/*
 * Endless-scroll listener for the user info list: when the base class asks for more, it forwards
 * to the activity's adapter, and does nothing while no adapter is set.
 */
package me.picbox.activity;

import android.support.v7.widget.LinearLayoutManager;

import me.picbox.endless.EndlessScrollListener;

class UserInfoScrollListener extends EndlessScrollListener
{
	final UserInfoActivity activity;

	UserInfoScrollListener(UserInfoActivity activity,
			LinearLayoutManager layoutManager)
	{
		super(layoutManager);
		this.activity = activity;
	}

	@Override
	public void onLoadMore()
	{
		if (this.activity.adapter != null)
		{
			this.activity.adapter.onLoadMore();
		}
	}

}
