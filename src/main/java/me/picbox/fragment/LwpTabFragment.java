/*
 * Supplies two tabs, latest and hot, to an ATabLayoutFragment, each shown by an LwpContentFragment
 * built from the tab key, and reports page start and end to Umeng analytics on resume and pause.
 */
package me.picbox.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

import me.picbox.R;

public class LwpTabFragment extends ATabLayoutFragment {
    public static final String TAB_LATEST = "liveWallpaperLatest";
    public static final String TAB_HOT = "liveWallpaperHot";

    public LwpTabFragment() {
    }

    /**
     * Builds a tab whose key is what createFragment later matches on; the data string is stored as
     * a Serializable.
     */
    public static TabInfo createTab(String data, String title, String key) {
        TabInfo info = new TabInfo();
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
        // A key matching neither constant leaves this null, so no page fragment is made for that
        // tab.
        LwpContentFragment fragment = null;
        if (TAB_LATEST.equals(tabInfo.getKey())) {
            fragment = new LwpContentFragment(TAB_LATEST);
        }
        if (TAB_HOT.equals(tabInfo.getKey())) {
            fragment = new LwpContentFragment(TAB_HOT);
        }
        return fragment;
    }

    @Override
    protected ArrayList<TabInfo> loadItems() {
        ArrayList<TabInfo> tabs = new ArrayList<>();
        // List order sets page positions: latest is 0, hot is 1.
        tabs.add(createTab("0", getString(R.string.tab_latest), TAB_LATEST));
        tabs.add(createTab("0", getString(R.string.tab_hot), TAB_HOT));
        return tabs;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LwpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LwpFragment");
    }
}
