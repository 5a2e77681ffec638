/*
 * Backs a view pager with the category activity's items list: the page count, each page's fragment
 * and each tab title all come from that list, indexed by position.
 */
package me.picbox.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CategoryPagerAdapter extends FragmentPagerAdapter
{
	final WpCategoryInfoActivity activity;

	public CategoryPagerAdapter(WpCategoryInfoActivity activity,
			FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.items.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
		// the activity builds each page once.
		return activity.createFragment(activity.items
				.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return activity.items.get(position)
				.name;
	}
}
