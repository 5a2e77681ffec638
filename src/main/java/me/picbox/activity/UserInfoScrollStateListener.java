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
		// State 0 resumes and every other state pauses the requests tagged with the adapter's string.
		if (newState == 0)
		{
			com.squareup.picasso.Picasso.with(this.activity).resumeTag(this.activity.adapter.toString());
		}
		else
		{
			com.squareup.picasso.Picasso.with(this.activity).pauseTag(this.activity.adapter.toString());
		}
	}

}
