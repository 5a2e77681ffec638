/*
 * Checks that a downloaded picture can be opened from the downloads grid and that each button on
 * its info page launches the right target. The test writes a red JPEG into the download folder,
 * opens the grid from the main activity and taps that file's cell. It then clicks the editor, "set
 * as", full-view and set-wallpaper controls in turn. Each launch is read with next(), so the order
 * of clicks must match the order in which intents are read. The last step polls the
 * WallpaperManager shadow until a bitmap is set and checks that its centre pixel is red.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.FullImageActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.SetWallpaperActivity;
import me.picbox.base.BaseApplication;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalImageInfoFragmentTest {
    /**
     * Takes the next intent started through the application context and removes it from the queue,
     * so each call reads exactly one launch. Robolectric returns null when no launch is pending.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tapped download opens on its own page; its buttons reach WallpaperManager, the editor, "set as" and the full view. */
    @Test
    public void localPictureSetAsWallpaperReachesWallpaperManager() throws Exception {
        // The nanoTime suffix gives each run its own file name, so the lookup below matches this
        // picture and not one left over in the folder.
        File jpg = new File(BaseApplication.IMG_DOWNLOAD_PATH, "local_" + System.nanoTime() + ".jpg");
        // The bitmap is a solid 40x20 red image. Saving it as JPEG at quality 100 keeps the centre
        // pixel close to pure red, which the final assertion accepts within 8 of 255.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // start() only fires an intent; the next line pops that intent and builds the container
        // activity from it.
        UserDownloadFragment.start(Robolectric.buildActivity(MainActivity.class).setup().get());
        FragmentContainerActivity grid = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().visible().get();
        UserDownloadFragment downloads = (UserDownloadFragment) grid.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The grid loads on its own schedule, so the test waits up to 10 s for at least one item.
        Ui.waitFor("the grid", 10000, () -> downloads.adapter.getDataCount() > 0);
        int pos = 0;
        while (!downloads.adapter.getItem(pos).image.equals("file://" + jpg.getPath())) {
            pos++;
        }
        RecyclerView list = downloads.recyclerView;
        // Scrolling and settling give the RecyclerView time to bind the target cell; without a
        // bound holder, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(pos);
        Ui.settle(200);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();

        FragmentContainerActivity info = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().visible().get();
        LocalImageInfoFragment fragment = (LocalImageInfoFragment) info.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        String url = "file://" + jpg.getPath();
        // The info page must open on the tapped picture, so the URL of its current pager item has
        // to equal this file's URL.
        assertEquals(url, fragment.getImageUrl(fragment.viewPager.getCurrentItem()));

        fragment.diyBtn.performClick();
        Intent diy = next();
        assertEquals(WallpaperCustomActivity.class.getName(), diy.getComponent().getClassName());
        // The editor receives the picture as the intent's data URL.
        assertEquals(url, diy.getDataString());

        fragment.setAs.performClick();
        Intent chooser = next();
        // "Set as" starts a chooser whose EXTRA_INTENT carries the actual ACTION_ATTACH_DATA
        // request with the same URL.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(url, attach.getDataString());

        fragment.viewPager.getChildAt(0).performClick();
        assertEquals(FullImageActivity.class.getName(), next().getComponent().getClassName());

        fragment.setToButton.performClick();
        // The button's intent is run in a real SetWallpaperActivity, which loads the picture and
        // hands it to WallpaperManager.
        Activity setter = Robolectric.buildActivity(SetWallpaperActivity.class, next()).setup().get();
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Picasso batches its results on a delayed message: let the clock run while waiting.
        Ui.waitFor("the wallpaper", 10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null;
        });
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The delta of 8 absorbs JPEG rounding: a centre red value from 247 to 263 passes.
        assertEquals(255, Color.red(set.getPixel(set.getWidth() / 2, set.getHeight() / 2)), 8);
        // The setter activity is expected to finish itself once the wallpaper has been set.
        Ui.waitFor("the setter to finish", 10000, setter::isFinishing);
    }
}
