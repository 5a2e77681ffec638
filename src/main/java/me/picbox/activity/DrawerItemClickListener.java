/*
 * Maps each navigation-drawer click to a screen change, handing every picked screen to
 * MainActivity.replaceFragment with the item's title and a back-stack tag. Most items build a new
 * fragment and log an analytics event. The message item picks its fragment by login state. The
 * rate-app and about items post a runnable on the activity's handler instead of swapping
 * fragments.
 */
package me.picbox.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import me.picbox.base.BaseApplication;
import me.picbox.fragment.HomeFragment;
import me.picbox.fragment.LwpTabFragment;
import me.picbox.fragment.MsgTabFragment;
import me.picbox.fragment.StateTabFragment;
import me.picbox.fragment.WpFragment;
import me.picbox.R;

class DrawerItemClickListener implements com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener {

    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onItemClick(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem iDrawerItem) {
		if (iDrawerItem != null) {
            Fragment fragment = null;
            // Only the home item overrides this tag, so every other screen shares "stack1".
            String tag = "stack1";
			switch (iDrawerItem.getIdentifier()){
            case R.id.pager_fragment_home:
                fragment = new HomeFragment();
                tag = "home";
                MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_home");
                break;
            case R.id.pager_fragment_state:
                fragment = new StateTabFragment();
                MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_event");
                break;
            case R.id.pager_fragment_lwp:
                fragment = new LwpTabFragment();
                MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_livewp");
                break;
            case R.id.pager_fragment_wp:
                fragment = new WpFragment();
                MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_wp");
                break;
            case R.id.pager_fragment_msg:
                // Logged-in users get the full message tabs; others get NavSystemMsgFragment,
                // which is built with this listener.
                if(BaseApplication.getInstance().isLogin()){
                    fragment = new MsgTabFragment();
                } else {
                    fragment = new NavSystemMsgFragment(this);
                }
                MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_msg");
                break;
            case R.id.pager_fragment_guide:
                // Returns early, so replaceFragment is skipped; the store is opened 250 ms later
                // on the activity's handler.
                activity.handler.postDelayed(new OpenMarketRunnable(this), 250);
                return false;
            case R.id.pager_fragment_about:
                activity.handler.postDelayed(new ShowAboutRunnable(this), 250);
                return false;
            // For an unlisted identifier, fragment stays null and tag stays "stack1" when passed
            // to replaceFragment below.
            default:
                break;
            }
            // Each item reaching this line must implement Nameable, or the cast throws
            // ClassCastException; its name text becomes the screen title.
            activity.replaceFragment(fragment, ((com.mikepenz.materialdrawer.model.interfaces.Nameable) iDrawerItem).getName().getText(), tag);
        }
		return false;
	}
}
