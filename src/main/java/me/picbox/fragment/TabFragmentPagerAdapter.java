/*
 * PagerAdapter that keeps one fragment per page and reuses it by tag. Pages leaving the pager are
 * detached rather than removed, and returning pages are reattached from the FragmentManager.
 * instantiateItem and destroyItem queue work on one shared transaction, which finishUpdate commits
 * and runs at once. setPrimaryItem tracks the current page so only its fragment has the menu and
 * user-visible hint on. Subclasses supply createFragment and getCount.
 */
package me.picbox.fragment;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabFragmentPagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction = null;
    /**
     * The fragment last made primary, and the only one left with the menu and visibility hint
     * switched on.
     */
    private Fragment currentFragment = null;
    /**
     * Taken from the container in instantiateItem, so tags built before the first page is
     * instantiated use 0.
     */
    private int containerId;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    public long getItemId(int position) {
        return position;
    }

    public String makeFragmentName(int position) {
        // The container id keeps tags from two adapters apart: position 2 in container 12345
        // gives "v_12345_frag_2".
        return "v_" + containerId + "_frag_" + position;
    }

    /**
     * Returns null for a page whose fragment has not been added yet.
     */
    public Fragment findFragmentByPosition(int position) {
        return fragmentManager.findFragmentByTag(makeFragmentName(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // Detaching keeps the fragment in the manager under its tag, so instantiateItem can
        // reattach it instead of creating a new one.
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Allowing state loss lets the update commit after the activity state is saved, where
            // commit() would throw. executePendingTransactions applies it now so the pages' views
            // exist straight away.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public abstract int getCount();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        getItemId(position);
        containerId = container.getId();
        // Do we already have this fragment?
        String name = makeFragmentName(position);

        Fragment fragment = fragmentManager.findFragmentByTag(name);

        // A fragment with this tag survives from an earlier detach or a restored manager and is
        // reattached. Otherwise createFragment builds one and it is added under the tag.
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = createFragment(position);
            currentTransaction.add(container.getId(), fragment, makeFragmentName(position));
        }

        // New or reattached pages start with the menu and visibility hint off until setPrimaryItem
        // picks them.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Moves the menu and visibility hint from the previous primary fragment to this one.
        // Repeated calls for the same page change nothing.
        Fragment fragment = (Fragment) object;

        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentFragment = fragment;
        }
    }


    @Override
    public void startUpdate(ViewGroup container) {
    }
}
