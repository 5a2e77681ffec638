/*
 * Checks the download grid's multi-select delete on a file whose name contains '#'. The test
 * writes a small JPEG into the download folder, opens the downloads screen from the main activity
 * and finds that file's cell. A long-press on the cell starts selection mode. The menu's delete
 * item and the positive dialog button then remove it. Finally the file must be gone from disk and
 * the grid must hold one item fewer.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.base.BaseApplication;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserDownloadFragmentTest {
    /**
     * A jpg in the download folder shows in the grid; long-press selects it, delete + yes removes the
     * file, also when its name holds a '#'.
     */
    @Test
    public void downloadedPictureListsAndMultiSelectDeleteRemovesIt() throws Exception {
        // '#' has a special meaning in URIs, so this name checks that both the lookup and the
        // deletion handle such a character. The nanoTime suffix keeps the name unique.
        String name = "dl_#" + System.nanoTime() + ".jpg";
        File jpg = new File(BaseApplication.IMG_DOWNLOAD_PATH, name);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDownloadFragment.start(main);
        // The started intent is popped here and used to build the container activity that
        // UserDownloadFragment.start asked for.
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        UserDownloadFragment fragment = (UserDownloadFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        Ui.waitFor("the grid", 10000, () -> fragment.adapter.getDataCount() > 0);
        int count = fragment.adapter.getDataCount();
        int pos = -1;
        // The whole list is scanned and the last match wins. pos stays -1 when no item's last path
        // segment equals the raw name, and then the assertion below fails with its message.
        for (int i = 0; i < count; i++) {
            if (Uri.parse(fragment.adapter.getItem(i).image).getLastPathSegment().equals(name)) {
                pos = i;
            }
        }
        assertTrue("the file is listed", pos >= 0);
        RecyclerView grid = fragment.recyclerView;
        // Scrolling and settling give the grid time to bind the cell, so a view holder exists at
        // pos.
        grid.scrollToPosition(pos);
        Ui.settle(200);
        View cell = grid.findViewHolderForAdapterPosition(pos).itemView;
        // performLongClick returns true only when a listener handled the press. Here that press is
        // what starts selection mode.
        assertTrue(cell.performLongClick());
        assertTrue(fragment.adapter.isSelectionMode());
        // The delete action must be visible in the options menu once an item is selected.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_delete).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Settling lets the deletion and the adapter update finish before the checks.
        Ui.settle(200);
        assertFalse(jpg.exists());
        // With count items before the delete, exactly count - 1 must remain, so only the selected
        // file was removed.
        assertEquals(count - 1, fragment.adapter.getDataCount());
    }
}
