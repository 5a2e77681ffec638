/*
 * Supplies two feed tabs, latest and hot, to an ATabLayoutFragment, each shown by a
 * StateContentFragment given a feed list name, and reports page start and end to Umeng analytics.
 */
package me.picbox.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

import me.picbox.R;

public class StateTabFragment extends ATabLayoutFragment {
    private static final String TAB_LATEST = "stateLatest";
    private static final String TAB_HOT = "stateHot";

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
        StateContentFragment fragment = null;
        if (TAB_LATEST.equals(tabInfo.getKey())) {
            // Tab keys map to different list names here ("stateLatest" loads "followFeedList"), so
            // the two need not match; a key matching neither constant returns null.
            fragment = new StateContentFragment("followFeedList", null);
        }
        if (TAB_HOT.equals(tabInfo.getKey())) {
            fragment = new StateContentFragment("hotFeedList", null);
        }
        return fragment;
    }

    @Override
    protected ArrayList<TabInfo> loadItems() {
        ArrayList<TabInfo> tabs = new ArrayList<>();
        // Latest comes first at position 0, hot second.
        tabs.add(createTab("0", getString(R.string.tab_latest3), TAB_LATEST));
        tabs.add(createTab("0", getString(R.string.tab_hot3), TAB_HOT));
        return tabs;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StateFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StateFragment");
    }
}
