/*
 * Posts each progress value to the popup's handler with the popup's mode as the message code; e.g.
 * mode 2 is MSG_DOWNLOAD_PROGRESS.
 */
package me.picbox.view;

class ProgressListener implements me.picbox.utils.ProgressCallback {

    final WallpaperPopup popup;

    ProgressListener(WallpaperPopup popup) {
        this.popup = popup;
    }

    public void onProgress(int progress) {
        popup.handler.sendMessage(popup.handler.obtainMessage(popup.mode, Integer.valueOf(progress)));
    }
}
