/*
 * Keeps the main activity's drawer selection and title in step with whichever fragment sits in the
 * container after each back-stack change. The checks run one after another without else, so a
 * fragment matching several types gets the last matching title. The title defaults to the app
 * name, which is what HomeFragment and any unlisted fragment get.
 */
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
		int titleId = R.string.app_name;
		// Null when the container is empty; instanceof then fails every check and the app name is
		// shown.
		Fragment f = this.fragmentManager
				.findFragmentById(R.id.container);
		if (f instanceof HomeFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_home, false);
		}
		if (f instanceof WpFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_wp, false);
			titleId = R.string.title_fragment_wp;
		}
		if (f instanceof LwpTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_lwp,
					false);
			titleId = R.string.title_fragment_lwp;
		}
		if (f instanceof StateTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_state,
					false);
			titleId = R.string.title_fragment_state;
		}
		if (f instanceof MsgTabFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_msg, false);
			titleId = R.string.title_fragment_msg;
		}
		// A system-message fragment selects the same drawer item as the message tab but gets its
		// own title.
		if (f instanceof MsgSystemFragment)
		{
			this.activity.drawer.setSelection(R.id.pager_fragment_msg, false);
			titleId = R.string.title_fragment_msg_system;
		}
		this.activity.updateTitle(this.activity
				.getString(titleId));
	}
}
