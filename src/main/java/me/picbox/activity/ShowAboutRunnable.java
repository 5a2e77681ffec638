/*
 * Logs the drawer's about event, then opens AboutFragment through its static start method, using
 * the current BaseActivity instance as the context.
 */
package me.picbox.activity;

import com.umeng.analytics.MobclickAgent;

import me.picbox.fragment.AboutFragment;

class ShowAboutRunnable implements Runnable {

    final DrawerItemClickListener listener;

    ShowAboutRunnable(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_about");
        AboutFragment.start(BaseActivity.getInstance());
    }
}
