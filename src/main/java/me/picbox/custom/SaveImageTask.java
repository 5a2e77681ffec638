/*
 * Background job that writes a bitmap as a quality-100 JPEG to custom.jpg under CROP_IMG_PATH,
 * then opens either a share flow or a set-as chooser. While it runs it holds the lock on
 * activity.image and keeps the blurring flag set. On every exit it clears the flag and posts
 * HideProgressTask, so the spinner is hidden even when writing fails.
 */
package me.picbox.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;

class SaveImageTask implements Runnable {
    final WallpaperCustomActivity activity;
    final Bitmap bitmap;
    final boolean showChooser;

    SaveImageTask(WallpaperCustomActivity wallpaperCustomActivity, Bitmap bitmap, boolean showChooser) {
        this.activity = wallpaperCustomActivity;
        this.bitmap = bitmap;
        this.showChooser = showChooser;
    }

    @Override
    public void run() {
        // Other code that synchronizes on the same image object waits until the file has been
        // written.
        synchronized (activity.image) {
            try {
                activity.blurring = true;
                OutputStream outputStream = null;
                try {
                    String path = BaseApplication.CROP_IMG_PATH + "/custom.jpg";
                    outputStream = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // The stream is closed before any intent points at the file, so the file is
                    // complete first. closeQuietly in finally covers the exception path.
                    outputStream.close();
                    System.gc();
                    // When true, the file is shared through ShowSavedTask on the UI thread. When
                    // false, an ATTACH_DATA chooser with request code 0 lets the user pick an app
                    // to use the image.
                    if (showChooser) {
                        activity.runOnUiThread(new ShowSavedTask(this, path));
                    } else {
                        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                        intent.setDataAndType(Uri.parse("file://" + path), "image/*");
                        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getText(R.string.choose_wallpaper)), 0);
                    }
                } catch (IOException e) {
                    // Only IOException is caught, and it is logged only when DebugFlags is on.
                    if (AppConfig.DebugFlags) {
                        Log.e("custom", e.getMessage(), e);
                    }
                } finally {
                    BitmapUtils.closeQuietly(outputStream);
                }
            } finally {
                // The flag is cleared even if writing threw, so a failed save never leaves it set.
                activity.blurring = false;
                activity.runOnUiThread(new HideProgressTask(this));
            }
        }
    }
}
