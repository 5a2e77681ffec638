package me.picbox.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import me.picbox.R;
import me.picbox.fragment.HomeFragment;
import me.picbox.fragment.LwpTabFragment;
import me.picbox.fragment.MsgSystemFragment;
import me.picbox.fragment.MsgTabFragment;
import me.picbox.fragment.StateTabFragment;
import me.picbox.fragment.WpFragment;

class BackStackListener implements FragmentManager.OnBackStackChangedListener
{
	final MainActivity activity;
	final FragmentManager fragmentManager;

	BackStackListener(MainActivity activity, FragmentManager fm)
	{
		this.activity = activity;
		this.fragmentManager = fm;
	}

	@Override
	public void onBackStackChanged()
	{
		// Default title, kept for HomeFragment and any unmatched fragment.
		int titleId = 2131099687;
		Fragment f = this.fragmentManager
				.findFragmentById(R.id.content_frame);
		// Each check is independent, so the last matching type sets the title.
		if (f instanceof HomeFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_home_page, false);
		}
		if (f instanceof WpFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_wallpaper, false);
			titleId = 2131099804;
		}
		if (f instanceof LwpTabFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_live_wallpaper,
					false);
			titleId = 2131099801;
		}
		if (f instanceof StateTabFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_put_words_on_picture,
					false);
			titleId = 2131099799;
		}
		if (f instanceof MsgTabFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_msg, false);
			titleId = 2131099802;
		}
		// Shares the message drawer item with MsgTabFragment but has its own title.
		if (f instanceof MsgSystemFragment)
		{
			this.activity.drawer.setCheckedItem(R.id.drawer_msg, false);
			titleId = 2131099796;
		}
		this.activity.updateTitle(this.activity
				.getString(titleId));
	}
}
