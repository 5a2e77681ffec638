package me.picbox.social.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.fragment.WpInfoListFragment;
import me.picbox.social.model.Feed;
import me.picbox.social.model.Wallpaper;

class FeedWallpaperClickListener implements View.OnClickListener {
    final FeedlistAdapter adapter;

    FeedWallpaperClickListener(FeedlistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Both tags must be Integer. tag_position indexes adapter.feeds, and tag_position_index indexes the
        // list built below.
        int feedIndex = (int) (v.getTag(R.id.tag_position));
        int wallpaperIndex = (int) (v.getTag(R.id.tag_position_index));

        Feed feed = adapter.feeds.get(feedIndex);

        // The main wallpaper is at index 0, and related wallpapers follow in order. For example, 2
        // related feeds give 3 entries, so tag_position_index must be 0 to 2.
        List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
        wallpapers.add(feed.wallpaper);
        for (Feed relateFeed : feed.relateFeeds) {
            wallpapers.add(relateFeed.wallpaper);
        }

        WpInfoListFragment.start(adapter.getContext(), (ArrayList<Wallpaper>) wallpapers, wallpapers.get(wallpaperIndex));
    }
};
