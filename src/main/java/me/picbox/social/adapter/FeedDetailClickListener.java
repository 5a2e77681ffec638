/*
 * Handles a tap on a feed row, found through the Integer index in the view's tag. A feed with
 * status 3 is published again through the application's publish binder and the view is disabled.
 * Any other feed opens the wallpaper pager over every feed's wallpaper, starting at the tapped
 * one.
 */
package me.picbox.social.adapter;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.WpInfoListFragment;
import me.picbox.social.model.Feed;
import me.picbox.wallpaper.FeedPublishBinder;

class FeedDetailClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedDetailClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        Feed feed = adapter.feeds.get(index);
        if (feed.status == 3){
            // 重传
            FeedPublishBinder publishFeedBinder = BaseApplication.getInstance().getPublishFeedBinder();
            // With no binder, nothing is sent, but the view is still disabled below.
            if (publishFeedBinder != null) {
                try {
                    publishFeedBinder.publish(feed.wallpaper.objectId, feed.wallpaper.image, feed.content, feed.customData, null);
                } catch (RemoteException e) {
                    if (AppConfig.DebugFlags){
                        Log.e("upload", e.getMessage(), e);
                    }
                }
            }
            // Disabling the view stops further taps on it, and returning here keeps the pager from
            // opening for this feed.
            v.setEnabled(false);
            return;
        }
        // The list is built in feed order, so the wallpaper at index i belongs to feeds.get(i).
        List wallpapers = new ArrayList<>();
        for (Feed item : adapter.feeds) {
            wallpapers.add(item.wallpaper);
        }
        WpInfoListFragment.start(adapter.getContext(), (ArrayList) wallpapers, feed.wallpaper);
        ((Activity)adapter.getContext()).overridePendingTransition(0, 0);
    }
}
