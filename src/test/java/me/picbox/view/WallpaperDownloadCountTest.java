/*
 * Loads the newest wallpapers through WallpaperListAdapter and takes the last one. It then opens
 * that wallpaper's WallpaperPopup and waits until the server's download field for it exceeds the
 * value the list held.
 */
package me.picbox.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.picbox.social.adapter.HeaderFooterListAdapter;
import me.picbox.social.adapter.WallpaperListAdapter;
import me.picbox.social.model.Wallpaper;
import me.picbox.testing.Ui;

/** A count the app saves on a wallpaper it downloads reads back from the server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloadCountTest {
    @Test
    public void aDownloadSavesTheWallpapersCount() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperListAdapter list = new WallpaperListAdapter(activity, WallpaperListAdapter.getTopCreatedAtUrl());
        // onRetry starts the load, and the wait ends once getMode returns MODE_NORMAL.
        list.onRetry();
        Ui.waitFor("the newest wallpapers", 15000, () -> list.getMode() == HeaderFooterListAdapter.MODE_NORMAL);
        Wallpaper wallpaper = (Wallpaper) list.getItem(list.getDataCount() - 1);
        // The list's count is the baseline, and any increase passes: 5 before and 6 after
        // succeeds, while 5 and 5 times out after 20 s.
        int before = wallpaper.download;

        WallpaperPopup.create(activity, wallpaper, wallpaper.objectId, false, 2).showPopup();
        Ui.waitFor("the count saved", 20000, () ->
                ParseQuery.getQuery("Wallpaper").get(wallpaper.objectId).getInt("download") > before);
    }
}
