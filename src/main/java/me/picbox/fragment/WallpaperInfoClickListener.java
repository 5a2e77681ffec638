/*
 * Opens WpInfoListFragment for the wallpaper given at construction, passing the home data's whole
 * wallpaper list with it; the clicked view is not used.
 */
package me.picbox.fragment;

import android.view.View;

import me.picbox.social.model.Wallpaper;

class WallpaperInfoClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;
    final Wallpaper wallpaper;

    WallpaperInfoClickListener(HomeFragment homeFragment, Wallpaper wallpaper) {
        this.homeFragment = homeFragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View v) {
        WpInfoListFragment.start(homeFragment.context, homeFragment.homeData.getWallpaperArrayList(), wallpaper);
    }
}
