package me.picbox.activity;

import android.support.v4.app.Fragment;

/**
 * Pending drawer action: swaps in the fragment once the drawer has closed.
 */
class FragmentSwitchTask implements Runnable {
    final MainActivity activity;
    final Fragment fragment;
    final String tag;

    FragmentSwitchTask(MainActivity activity, Fragment fragment, String tag) {
        this.activity = activity;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void run() {
        // The drawer is closed by now, so replaceFragment commits the transaction at once.
        activity.replaceFragment(fragment, null, tag);
    }
}
