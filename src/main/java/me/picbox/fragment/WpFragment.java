/*
 * Tab host that builds the five wallpaper tabs in loadItems and turns each TabInfo into its page
 * in createFragment by matching the tab key. Each tab's data string carries the URL its page
 * loads, taken from the adapters' static URL getters. The category tab carries only "0", and its
 * page gets no URL. onResume and onPause bracket the screen for Umeng page analytics under one
 * name.
 */
package me.picbox.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

import me.picbox.R;
import me.picbox.social.adapter.DailyListAdapter;
import me.picbox.social.adapter.WallpaperListAdapter;
import me.picbox.social.adapter.WpAlbumListAdapter;

/**
 * The wallpaper catalogue: daily, latest, top, categories and albums. SET_INDEX_ARG 1 opens the
 * latest list, 4 the albums.
 */
public class WpFragment extends ATabLayoutFragment {
    /**
     * Tab keys; createFragment compares them with equals, so a key spelt any other way yields no
     * page.
     */
    public static final String TAB_DAILY = "wallpaperDaily";
    public static final String TAB_LATEST = "wallpaperLatest";
    public static final String TAB_HOT = "wallpaperHot";
    public static final String TAB_CATEGORY = "wallpaperCategory";
    public static final String TAB_ALBUM = "wallpaperAlbum";

    /**
     * Public no-argument constructor, which the system needs to recreate the fragment.
     */
    public WpFragment() {
    }

    public static TabInfo createTab(String data, String title, String key) {
        TabInfo info = new TabInfo();
        // The cast only fits the String to setData's Serializable parameter; a null string is
        // stored as null.
        info.setData((Serializable) data);
        info.setTitle(title);
        info.setKey(key);
        return info;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_tab;
    }

    @Override
    protected Fragment createFragment(TabInfo tabInfo) {
        String key = tabInfo.getKey();
        String url = (String) tabInfo.getData();
        if (TAB_DAILY.equals(key)) {
            WpDailyFragment fragment = new WpDailyFragment();
            fragment.setDataUrl(url);
            return fragment;
        }
        // Latest and hot share one page type and differ only by the URL they are given.
        if (TAB_LATEST.equals(key) || TAB_HOT.equals(key)) {
            WpListFragment fragment = new WpListFragment();
            fragment.setDataUrl(url);
            return fragment;
        }
        // The category page is built without a URL, so the "0" in its tab data is never read here.
        if (TAB_CATEGORY.equals(key)) {
            return new WpCategoryFragment();
        }
        if (TAB_ALBUM.equals(key)) {
            WpAlbumFragment fragment = new WpAlbumFragment();
            fragment.setDataUrl(url);
            return fragment;
        }
        // An unknown key gives null, and TabPagerAdapter hands that back as the page.
        return null;
    }

    @Override
    protected ArrayList<TabInfo> loadItems() {
        // List order fixes each tab's index: daily 0, latest 1, hot 2, category 3, albums 4.
        // Reordering changes what each SET_INDEX_ARG value opens.
        ArrayList<TabInfo> tabs = new ArrayList<>();
        tabs.add(createTab(DailyListAdapter.getDailyListUrl(), getString(R.string.tab_daily), TAB_DAILY));
        tabs.add(createTab(WallpaperListAdapter.getTopCreatedAtUrl(), getString(R.string.tab_latest2), TAB_LATEST));
        tabs.add(createTab(WallpaperListAdapter.getTopDownloadUrl(), getString(R.string.tab_hot2), TAB_HOT));
        tabs.add(createTab("0", getString(R.string.tab_category), TAB_CATEGORY));
        tabs.add(createTab(WpAlbumListAdapter.getAlbumListUrl(), getString(R.string.tab_album), TAB_ALBUM));
        return tabs;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd must pair with onPageStart in onResume under the same page name for the visit
        // to be timed.
        MobclickAgent.onPageEnd("WpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WpFragment");
    }
}
