/*
 * Runs on the looper of the thread that created it and turns messages from background work into UI
 * changes for a WallpaperPopup. Progress messages update the progress text while the popup is
 * showing. A toast message shows its text and dismisses the popup. Download completion copies the
 * cached file into the download folder unless a file of that name exists, then dismisses the
 * popup.
 */
package me.picbox.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.utils.FileUtils;

class WallpaperHandler extends Handler {

    final WallpaperPopup popup;

    WallpaperHandler(WallpaperPopup popup) {
        this.popup = popup;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WallpaperPopup.MSG_PROGRESS:
                try {
                    // Any exception here, such as a payload that is not an Integer, is swallowed
                    // by the empty catch.
                    int progress = (Integer) msg.obj;
                    if (popup.isShowing()) {
                        TextView progressText = (TextView) popup.contentView.findViewById(R.id.set_progress);
                        progressText.setVisibility(View.VISIBLE);
                        // Below 100 the percentage is shown, e.g. 42 fills the progress string
                        // with "42%"; at 100 or more the set-wallpaper string appears instead.
                        if (progress < 100) {
                            progressText.setText(popup.activity.getString(R.string.progress_str, progress + "%"));
                        } else {
                            progressText.setText(popup.activity.getString(R.string.set_wallpaper));
                        }
                    }
                } catch (Exception e){}
                break;
            // The payload is the text to show; the popup is closed afterwards.
            case WallpaperPopup.MSG_TOAST:
                try {
                    Toast.makeText(BaseApplication.getInstance(), (String) msg.obj, Toast.LENGTH_LONG).show();
                    popup.dismiss();
                } catch (Exception e){}
                break;
            // Save and download progress always show the raw percentage, 100 included.
            case WallpaperPopup.MSG_SAVE_PROGRESS:
            case WallpaperPopup.MSG_DOWNLOAD_PROGRESS:
                try {
                    int progress = (Integer) msg.obj;
                    if (popup.isShowing()) {
                        TextView progressText = (TextView) popup.contentView.findViewById(R.id.set_progress);
                        progressText.setVisibility(View.VISIBLE);
                        progressText.setText(popup.activity.getString(R.string.progress_str, progress + "%"));
                    }
                } catch (Exception e){}
                break;
            case WallpaperPopup.MSG_DOWNLOAD_COMPLETE:
                String file = (String) msg.obj;
                File sourceFile = new File(file);
                // The target keeps the cached file's name inside IMG_DOWNLOAD_PATH.
                File file1 = new File(BaseApplication.IMG_DOWNLOAD_PATH + "/" + sourceFile.getName());
                // An existing file of that name is left alone, and only a notice is shown.
                if (file1.exists()) {
                    Toast.makeText(popup.activity, R.string.toast_file_exists, Toast.LENGTH_SHORT).show();
                } else {
                    FileUtils.copyFile(file1.getPath(), sourceFile);
                    Toast.makeText(popup.activity, R.string.toast_download_success, Toast.LENGTH_SHORT).show();

                    MobclickAgent.onEvent(popup.activity, "wp_download");

                    // Increments the wallpaper's download counter on Parse without waiting for the
                    // save to finish.
                    ParseObject object = ParseObject.createWithoutData("Wallpaper", popup.wallpaper.objectId);
                    object.increment("download");
                    object.saveInBackground();

                }
                // Both branches close the popup.
                popup.dismiss();
                break;
        }
    }
}
