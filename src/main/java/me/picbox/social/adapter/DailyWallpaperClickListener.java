package me.picbox.social.adapter;

import android.view.View;

import me.picbox.fragment.WpInfoListFragment;
import me.picbox.model.Daily;
import me.picbox.social.model.Wallpaper;

class DailyWallpaperClickListener implements View.OnClickListener {
        final DailyListAdapter adapter;
        final Daily daily;

        DailyWallpaperClickListener(DailyListAdapter adapter, Daily daily) {
            this.adapter = adapter;
            this.daily = daily;
        }

        @Override
        public void onClick(View v) {
            // The tag must be the Integer index set in bindItemHolder. The whole day's list is
            // passed on along with the chosen wallpaper.
            int wpIndex = (Integer) v.getTag();
            Wallpaper wp = daily.wps.get(wpIndex);
            WpInfoListFragment.start(adapter.getContext(), daily.getItemList(), wp);
        }
    }
