/*
 * Caches the popup's image with progress reporting, then posts the file's absolute path to the
 * popup's handler as MSG_DOWNLOAD_COMPLETE; a null result posts nothing.
 */
package me.picbox.view;

import java.io.File;

import me.picbox.utils.CacheUtils;

class ImageDownloadTask implements Runnable {

    final WallpaperPopup popup;

    ImageDownloadTask(WallpaperPopup popup) {
        this.popup = popup;
    }

    public void run() {
        File file = CacheUtils.cacheImage(popup.imageUrl, popup.wallpaper.objectId, popup.progressListener);
        if (file != null) {
            popup.handler.sendMessage(popup.handler.obtainMessage(WallpaperPopup.MSG_DOWNLOAD_COMPLETE, file.getAbsolutePath()));
        }
    }

}
