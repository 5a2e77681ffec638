/*
 * Starts LwpInfoActivity with the first top-download live wallpaper in its "lwp" extra. It waits
 * for the preview bitmap, checks that the favourite count is shown, then presses each of three
 * buttons and expects exactly one toast per press.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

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
import me.picbox.model.Lwp;
import me.picbox.model.LwpListData;
import me.picbox.social.adapter.LwpListAdapter;
import me.picbox.utils.CacheUtils;

/** The live wallpaper's detail screen, started with its "lwp" extra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LwpInfoActivityTest {
    @Test
    public void showsThePreviewAndCountAndItsButtonsAnswer() throws Exception {
        // Reads the cached top-download list and uses its first item, so the list must not be
        // empty.
        Lwp lwp = new Gson().fromJson(CacheUtils.loadText(LwpListAdapter.getTopDownloadUrl()), LwpListData.class).items.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LwpInfoActivity.class).putExtra("lwp", lwp);
        LwpInfoActivity activity = Robolectric.buildActivity(LwpInfoActivity.class, intent).setup().get();
        // The wait ends only on a BitmapDrawable exactly 480 px wide; a drawable of any other type
        // or width keeps it polling until the timeout.
        Ui.waitForClock("the preview image", 20000, () -> activity.ImageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.ImageView.getDrawable()).getBitmap().getWidth() == 480);
        assertTrue(activity.favoriteNum.getText().toString().contains(String.valueOf(lwp.favorite)));
        int[] buttons = {R.id.downloadBtn, R.id.wallInfoSetTo, R.id.previewBtn};
        for (int id : buttons) {
            // The toast record is cleared before each click, so each assertion counts only the
            // toast from that button.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }
}
