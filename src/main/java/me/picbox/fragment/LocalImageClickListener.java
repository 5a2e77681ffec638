/*
 * On click, opens the full-image screen for the wallpaper on the pager's current page, found
 * through the adapter's fragment rather than the clicked view.
 */
package me.picbox.fragment;

import android.view.View;

import me.picbox.activity.FullImageActivity;
import me.picbox.social.model.Wallpaper;

class LocalImageClickListener implements View.OnClickListener {
    final LocalImagePagerAdapter pagerAdapter;

    LocalImageClickListener(LocalImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        Wallpaper wallpaper =pagerAdapter.fragment.getWallpaper(pagerAdapter.fragment.viewPager.getCurrentItem());
        FullImageActivity.start(pagerAdapter.fragment.getActivity(),wallpaper);
    }
}
