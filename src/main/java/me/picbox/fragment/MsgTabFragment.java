/*
 * Hosts four message tabs (comments, raises, new fans and system messages) in an
 * ATabLayoutFragment and shows the logged-in user's unread counts as tab badges. Selecting a tab
 * zeroes that count on the current user at once, sends a broadcast, and posts a MsgTabPageRunnable
 * that clears the tab's badge half a second later. onPagerReady keeps all pages alive, draws the
 * badges, then runs the selection step for the first page by hand.
 */
package me.picbox.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

import me.picbox.R;
import me.picbox.base.BaseApplication;

public class MsgTabFragment extends ATabLayoutFragment {
    public static final String TAB_COMMENT = "message_comment";
    public static final String TAB_RAISE = "message_raise";
    public static final String TAB_NEW_FANS = "message_newfans";
    public static final String TAB_SYSTEM = "message_system";

    public MsgTabFragment() {
    }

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
        Fragment fragment = null;
        if (TAB_COMMENT.equals(tabInfo.getKey())) {
            fragment = new MsgCommentFragment();
        } else if (TAB_RAISE.equals(tabInfo.getKey())) {
            fragment = new MsgRaiseFragment();
        } else if (TAB_NEW_FANS.equals(tabInfo.getKey())) {
            fragment = new MsgNewFansFragment();
        } else if (TAB_SYSTEM.equals(tabInfo.getKey())) {
            fragment = new MsgSystemFragment();
        }
        return fragment;
    }

    @Override
    protected void onPagerReady() {
        super.onPagerReady();
        // Keeps up to four pages on each side of the current one, which with four tabs covers all
        // of them, so no page is rebuilt on switching.
        viewPager.setOffscreenPageLimit(4);
        // Must run before the selection call below: that call zeroes the shown tab's count, so the
        // reverse order would stop that tab's badge from ever appearing.
        updateBadges();
        // The pager reports no selection for the tab it shows first, so that tab is read here.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected ArrayList<TabInfo> loadItems() {
        ArrayList<TabInfo> tabs = new ArrayList<>();
        // List order fixes positions used as badge indices: comment 0, raise 1, new fans 2, system
        // 3.
        tabs.add(createTab("0", getString(R.string.msg_comment), TAB_COMMENT));
        tabs.add(createTab("0", getString(R.string.msg_raise), TAB_RAISE));
        tabs.add(createTab("0", getString(R.string.msg_new_fans), TAB_NEW_FANS));
        tabs.add(createTab("0", getString(R.string.msg_system), TAB_SYSTEM));
        return tabs;
    }

    /**
     * Sets a badge for each count above zero. A count of zero leaves that tab's existing badge as
     * it is rather than clearing it, and nothing happens without a login. Example: counts 3, 0,
     * 12, 0 give badge "3" on tab 0 and "12" on tab 2.
     */
    public void updateBadges() {
        if (BaseApplication.getInstance().isLogin()) {
            int commentCount = BaseApplication.getInstance().getCurrentUser().newCommentsOfFeed;
            int raiseCount = BaseApplication.getInstance().getCurrentUser().newRaisesOfFeed;
            int fansCount = BaseApplication.getInstance().getCurrentUser().newFans;
            int systemMsgCount = BaseApplication.getInstance().getCurrentUser().newSystemMsg;
            if (commentCount > 0) {
                setBadge(0, commentCount + "");
            }
            if (raiseCount > 0) {
                setBadge(1, raiseCount + "");
            }
            if (fansCount > 0) {
                setBadge(2, fansCount + "");
            }
            if (systemMsgCount > 0) {
                setBadge(3, systemMsgCount + "");
            }
        }
    }

    /**
     * Shows text beside the title of one tab; null clears it.
     */
    void setBadge(int position, String badge) {
        ((TabInfo) items.get(position)).setBadge(badge);
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (BaseApplication.getInstance().isLogin()) {
            // delay remove badge
            new Handler().postDelayed(new MsgTabPageRunnable(this, position), 500);
            // Counts are zeroed at once, not after the delay, so a later updateBadges call will
            // not redraw this badge; positions outside 0 to 3 change no count.
            switch (position) {
                case 0:
                    BaseApplication.getInstance().getCurrentUser().newCommentsOfFeed = 0;
                    break;
                case 1:
                    BaseApplication.getInstance().getCurrentUser().newRaisesOfFeed = 0;
                    break;
                case 2:
                    BaseApplication.getInstance().getCurrentUser().newFans = 0;
                    break;
                case 3:
                    BaseApplication.getInstance().getCurrentUser().newSystemMsg = 0;
                    break;
            }
            // broadcast for update activity message badge
            Intent intent = new Intent();
            intent.setAction("me.picbox.action.update.msg");
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MsgFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MsgFragment");
    }
}
