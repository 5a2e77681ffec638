/*
 * Pages a list of wallpapers as WpInfoFragments in a ViewPager. The adding, attaching and removing
 * of fragments within one update is batched into a single transaction. finishUpdate commits the
 * transaction and runs it at once. Fragments are tagged by the pager's view id and position, so a
 * page that is already in the fragment manager is attached again instead of recreated. Only the
 * primary page has its menu and user-visible hint switched on.
 */
package me.picbox.profile;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import me.picbox.fragment.WpInfoFragment;
import me.picbox.social.model.Wallpaper;

public class WallpaperPagerAdapter extends PagerAdapter {
  private static final String TAG = "FragmentPagerAdapter";
  private static final boolean DEBUG = false;

  private final FragmentManager fragmentManager;
  /**
   * Stays null between updates. The first instantiateItem or destroyItem in an update opens it,
   * and finishUpdate commits and clears it.
   */
  private FragmentTransaction currentTransaction = null;
  private Fragment currentPrimaryFragment = null;
  private ArrayList<? extends Wallpaper> wallpapers;
  /**
   * Stays 0 until the first instantiateItem, so findExistingFragment called earlier looks for tags
   * like "v_0_frag_1".
   */
  private int containerId;

  public WallpaperPagerAdapter(FragmentManager fragmentManager, ArrayList<? extends Wallpaper> wallpapers) {
    this.fragmentManager = fragmentManager;
    this.wallpapers = wallpapers;
  }

  public long getItemId(int position) {
    return position;
  }

  public WpInfoFragment createFragment(int position) {
    return WpInfoFragment.newInstance(this.wallpapers.get(position), false);
  }

  /**
   * The tag includes the pager's container id, so a new adapter on the same pager finds the pages
   * restored from the old one. Example: "v_12345_frag_2".
   */
  public String makeFragmentTag(int position)
  {
    return "v_" + containerId + "_frag_" + position;
  }

  public WpInfoFragment findExistingFragment(int position) {
    return (WpInfoFragment)this.fragmentManager.findFragmentByTag(makeFragmentTag(position));
  }

  @Override
  public void destroyItem(ViewGroup viewGroup, int position, Object object)
  {
    if (this.currentTransaction == null) {
      this.currentTransaction = this.fragmentManager.beginTransaction();
    }
    // Removing a fragment, rather than detaching it, discards it. A page that scrolls back in is
    // built again by createFragment.
    this.currentTransaction.remove((Fragment)object);
  }

  @Override
  public void finishUpdate(ViewGroup container)
  {
    if (this.currentTransaction != null) {
      // Running pending transactions straight away creates the fragments' views, which
      // isViewFromObject compares against.
      this.currentTransaction.commitAllowingStateLoss();
      this.currentTransaction = null;
      this.fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public int getCount()
  {
    // A null or empty list gives 0 pages.
    return (this.wallpapers == null) || (this.wallpapers.size() <= 0) ? 0 : this.wallpapers.size();
  }

  @Override
  public Object instantiateItem(ViewGroup viewGroup, int position) {
    if (this.currentTransaction == null) {
      this.currentTransaction = this.fragmentManager.beginTransaction();
    }

    long itemId = getItemId(position);
    // The id is recorded before the tag is made, so the tag always reflects the current pager.
    containerId = viewGroup.getId();

    String tag = makeFragmentTag(position);

    Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
    if (fragment != null) {
      this.currentTransaction.attach(fragment);
    } else {
      fragment = createFragment(position);
      this.currentTransaction.add(viewGroup.getId(), fragment,
          makeFragmentTag(position));
    }

    // Pages that are not primary start with their menu and visible hint off. setPrimaryItem turns
    // them on for the page that is shown.
    if (fragment != this.currentPrimaryFragment) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }

    return fragment;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return ((Fragment)object).getView() == view;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader)
  {
  }

  @Override
  public Parcelable saveState()
  {
    // Returning null saves no adapter state. Restored pages are found again through their fragment
    // tags instead.
    return null;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment)object;
    // Acts only when the primary page changes. The old page is turned off before the new one is
    // turned on.
    if (fragment != this.currentPrimaryFragment) {
      if (this.currentPrimaryFragment != null) {
        this.currentPrimaryFragment.setMenuVisibility(false);
        this.currentPrimaryFragment.setUserVisibleHint(false);
      }

      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }

      this.currentPrimaryFragment = fragment;
    }
  }

  @Override
  public void startUpdate(ViewGroup container)
  {
  }
}
