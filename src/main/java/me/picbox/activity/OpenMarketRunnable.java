/*
 * Opens this app's store page from the drawer's rate item and logs an analytics event, then plays
 * a custom transition.
 */
package me.picbox.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;

class OpenMarketRunnable implements Runnable {

    final DrawerItemClickListener listener;

    OpenMarketRunnable(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The market scheme needs a store app installed to resolve this intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=me.picbox.wallpaper"));
        try {
            MobclickAgent.onEvent(BaseActivity.getInstance(), "nav_evaluation");
            listener.activity.startActivity(intent);
            listener.activity.overridePendingTransition(R.anim.right_in, R.anim.down_out);
        } catch (ActivityNotFoundException e) {
        }
    }
}
