package me.picbox.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Pages of an ATabLayoutFragment: one fragment per tab item, titled by the item.
 */
class TabPagerAdapter extends TabFragmentPagerAdapter {
    final ATabLayoutFragment fragment;

    TabPagerAdapter(ATabLayoutFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment page = fragment.createFragment((TabInfo) fragment.items.get(position));
        // The page shown first gets no onPageSelected, so its pending load is released here.
        if (position == fragment.currentIndex && page instanceof ScrollableFragmentCallback) {
            ((ScrollableFragmentCallback) page).onTabShown();
        }
        return page;
    }

    @Override
    public int getCount() {
        return fragment.items == null ? 0 : fragment.items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TabInfo info = (TabInfo) fragment.items.get(position);
        return info.getBadge() == null ? info.getTitle() : info.getTitle() + " " + info.getBadge();
    }
}
