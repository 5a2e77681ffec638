/*
 * Base fragment that shows a list of tab items as pages of a ViewPager with a synced tab strip,
 * and a subclass builds each page through createFragment. onCreate loads the items, or restores
 * them and the index from saved state. onCreateView inflates and binds the layout, then runs
 * setupPager at once or after getInitDelay milliseconds. setupPager picks the starting index,
 * marks the selected item and attaches the adapter. onPageSelected keeps currentIndex and the
 * remembered key up to date, and onSaveInstanceState writes the index and items back.
 */
package me.picbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.base.BaseApplication;

/**
 * A fragment base class which has a tabLayout which is synced with a viewpager.
 */
public abstract class ATabLayoutFragment<T extends TabInfo> extends Fragment
        implements ViewPager.OnPageChangeListener {

    @Bind(R.id.wp_tab_strip) PagerSlidingTabStrip tabLayout;
    @Bind(R.id.view_pager) ViewPager viewPager;

    /**
     * Index of the selected page, shared by setupPager, onPageSelected, getCurrentFragment and
     * onSaveInstanceState.
     */
    int currentIndex = 0;
    /**
     * Argument key whose value is turned into text and parsed as an int to override the starting
     * page; for example, a value of 2 opens the third tab.
     */
    public static final String SET_INDEX_ARG = "me.picbox.wallpaper.SET_INDEX";
    /**
     * Tab descriptions, kept in the saved state so that recreation restores the same list instead
     * of calling loadItems again.
     */
    ArrayList<T> items;

    TabPagerAdapter pagerAdapter;
    private ViewGroup rootView;

    static final String TAG = ATabLayoutFragment.class.getSimpleName();

    protected abstract Fragment createFragment(T tabInfo);
    protected abstract ArrayList<T> loadItems();

    /**
     * A non-null key from a subclass turns on remembering the last tab, in a preference named
     * "PagerLastPosition" plus this key; null turns it off.
     */
    protected String getPageKey() {
        return null;
    }

    /**
     * Milliseconds to wait before setupPager runs; 0 runs it directly inside onCreateView.
     */
    protected int getInitDelay(){
        return 0;
    }


    protected int getLayoutResId() {
        return R.layout.fragment_a_tab_layout;
    }

    /**
     * Looks up the page at currentIndex through the adapter, which only exists once setupPager has
     * run.
     */
    public Fragment getCurrentFragment(){
        return pagerAdapter.findFragmentByPosition(currentIndex);
    }

    /**
     * The starting index is only chosen when there is no saved state; otherwise onCreate has
     * already restored it. Without an attached activity the method does nothing.
     */
    protected void setupPager(Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (savedInstanceState == null){
            //用于外部强制指定默认显示的fragment
            if (getArguments() != null && getArguments().containsKey(SET_INDEX_ARG)){
                currentIndex = Integer.parseInt(getArguments().getSerializable(SET_INDEX_ARG).toString());
            }
            //没有指定index，读上次保存的
            else if (getPageKey() != null) {
                String lastKey = BaseApplication.getInstance().getConfiguration()
                        .getStringPref("PagerLastPosition" + getPageKey());
                // The preference holds an item key, not a position, so the position is found by
                // matching keys; if no item matches, currentIndex keeps its earlier value.
                if (!TextUtils.isEmpty(lastKey)){
                    for (int i = 0; i < items.size(); i++){
                        if (items.get(i).getKey().equals(lastKey)){
                            currentIndex = i;
                            break;
                        }
                    }
                }
            }
        }

        if (items == null) return;
        // An index past the end falls back to the first tab; for example, 5 from a stale argument
        // with three items becomes 0.
        if (currentIndex >= items.size()) currentIndex = 0;

        // Exactly one item ends up selected: the one at currentIndex.
        for (int i = 0; i < items.size(); i++){
            items.get(i).setSelected(currentIndex == i);
        }

        // Pages live in the child fragment manager, so they follow this fragment's lifecycle.
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        // The tab strip forwards page changes to this fragment, which is how onPageSelected gets
        // called.
        tabLayout.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Hook called at the end of onCreateView; with a nonzero init delay it runs before the pager
     * has an adapter.
     */
    protected void onPagerReady(){

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh start begins at index 0; on recreation the index and items stored by
        // onSaveInstanceState come back.
        currentIndex = bundle == null ? 0 : bundle.getInt("current");
        items = bundle == null ? loadItems() : (ArrayList<T>) bundle.getSerializable("items");
    }

    public ViewPager getViewPager(){
        return viewPager;
    }

    public PagerSlidingTabStrip getTabLayout(){
        return tabLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 or less skips inflation, binding and pager setup, and returns the base
        // class's view.
        if (getLayoutResId() > 0) {
            rootView = (ViewGroup) inflater.inflate(getLayoutResId(), null);
            // The view is inflated without a parent, so it gets full-size layout params set by
            // hand.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ButterKnife.bind(this, rootView);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        setHasOptionsMenu(true);

        if (getInitDelay() == 0) {
            setupPager(savedInstanceState);
        } else {
            // The Handler uses the calling thread's looper, and the TabLayoutRunnable posted to it
            // holds this fragment and the saved state.
            Handler handler = new Handler();
            handler.postDelayed(new TabLayoutRunnable(this, savedInstanceState), getInitDelay());

        }
        onPagerReady();

        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // The item key is stored rather than the position, so the remembered tab is found by key
        // even if the item order changes.
        if (getPageKey() != null) {
            BaseApplication.getInstance().getConfiguration()
                    .setStringPref("PagerLastPosition" + getPageKey(), items.get(position).getKey());
        }
        // Pages that implement ScrollableFragmentCallback are told each time they become the
        // selected tab.
        Fragment item = ATabLayoutFragment.this.getCurrentFragment();
        if (item instanceof ScrollableFragmentCallback){
            ((ScrollableFragmentCallback)item).onTabShown();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is taken from the pager only while its view exists; otherwise no "current"
        // entry is written, and onCreate then reads 0 for the missing key.
        if (viewPager != null) {
            currentIndex = viewPager.getCurrentItem();
            outState.putInt("current", currentIndex);
        }
        // The items are written even when the view is gone, so onCreate can always restore the
        // list.
        outState.putSerializable("items", items);
    }

}
