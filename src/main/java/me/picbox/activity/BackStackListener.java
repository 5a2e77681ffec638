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
				.findFragmentById(R.id.container);
		// Each check is independent, so the last matching type sets the title.
		if (f instanceof HomeFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_home, false);
		}
		if (f instanceof WpFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_wp, false);
			titleId = 2131099804;
		}
		if (f instanceof LwpTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_lwp,
					false);
			titleId = 2131099801;
		}
		if (f instanceof StateTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_state,
					false);
			titleId = 2131099799;
		}
		if (f instanceof MsgTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_msg, false);
			titleId = 2131099802;
		}
		// Shares the message drawer item with MsgTabFragment but has its own title.
		if (f instanceof MsgSystemFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_msg, false);
			titleId = 2131099796;
		}
		this.activity.updateTitle(this.activity
				.getString(titleId));
	}
}
