/*
 * Opens FullImageActivity from a running MainActivity for the first wallpaper in the cached
 * config. It waits on the Robolectric clock for the image to load, then checks the view state.
 * Next it presses the set button and expects the screen to close with the success toast and a
 * system wallpaper recorded by the WallpaperManager shadow.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.picbox.R;
import me.picbox.testing.Ui;
import me.picbox.model.HomeData;
import me.picbox.social.model.Wallpaper;
import me.picbox.testing.Frames;
import me.picbox.utils.CacheUtils;

/** The full image view shows the wallpaper, then its set button sets it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageActivityTest {
    @Test
    public void showsTheImageAndItsSetButtonSetsTheWallpaper() throws Exception {
        // Parses the cached config JSON into HomeData and takes the first wallpaper, so the test
        // needs at least one entry there.
        Wallpaper wp = new Gson().fromJson(CacheUtils.loadConfigJson(), HomeData.class).getWallpaperArrayList().get(0);
        FullImageActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), wp);
        // start only records an Intent; the activity is built from the next started Intent that
        // the application shadow captured.
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Ui.waitForClock("the image", 20000, () -> full.fullImageView.getDrawable() != null);
        Frames.play(full, 1000);
        assertEquals(View.GONE, full.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, full.fullviewSetButton.getVisibility());
        assertEquals(ImageView.ScaleType.FIT_CENTER, full.fullImageView.getScaleType());
        assertTrue(full.isNotLockedView());

        full.fullviewSetButton.performClick();
        // The activity finishing is the only sign the test waits on for the set to complete.
        Ui.waitForClock("the wallpaper set", 30000, full::isFinishing);
        assertEquals(full.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        // The shadow keeps the bitmap it was given for the system flag; a non-null value means the
        // set reached WallpaperManager.
        assertNotNull(shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
