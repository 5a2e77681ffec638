package me.picbox.activity;

import android.support.v7.widget.RecyclerView;

class UserInfoScrollStateListener extends RecyclerView.OnScrollListener
{
	final UserInfoActivity activity;
	
	UserInfoScrollStateListener(UserInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		// State 0 calls d and every other state calls c, both keyed by the adapter's string.
		if (newState == 0)
		{
			com.squareup.a.ap.a(this.activity).d(this.activity.adapter.toString());
		}
		else
		{
			com.squareup.a.ap.a(this.activity).c(this.activity.adapter.toString());
		}
	}

}
