/*
 * Reloads the home data through HomeFragment.loadHomeData each time the user pulls to refresh.
 */
package me.picbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment homeFragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        homeFragment.loadHomeData();
    }
}
