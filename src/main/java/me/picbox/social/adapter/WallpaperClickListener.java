/*
 * Opens the wallpaper detail screen for a tapped thumbnail, and gives WpInfoListFragment.start the
 * adapter's full item list together with the tapped item.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.fragment.WpInfoListFragment;
import me.picbox.model.ImageItemData;
import me.picbox.model.WpListData;

class WallpaperClickListener implements View.OnClickListener {

    final WallpaperListAdapter adapter;
    final ImageItemData item;
    WallpaperClickListener(WallpaperListAdapter adapter,final ImageItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The cast to WpListData matches the pager class that WallpaperListAdapter reports in
        // getPagerClass.
        WpInfoListFragment.start(adapter.getContext(), ((WpListData)adapter.pager).getItemList(), item);
     }
}
