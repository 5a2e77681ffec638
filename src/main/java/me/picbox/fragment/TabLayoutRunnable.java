/*
 * Calls the fragment's setupPager with the stored bundle when run, so pager setup can be scheduled
 * for later.
 */
package me.picbox.fragment;

import android.os.Bundle;

class TabLayoutRunnable implements Runnable {
    final ATabLayoutFragment fragment;
    final Bundle bundle;

    TabLayoutRunnable(ATabLayoutFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        fragment.setupPager(bundle);
    }
}
