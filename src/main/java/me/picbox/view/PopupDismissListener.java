/*
 * When the popup is dismissed, cancels any Picasso request tagged with the popup's image URL and,
 * if finishOnDismiss is set, finishes the hosting activity.
 */
package me.picbox.view;

import android.widget.PopupWindow;

import me.picbox.base.BaseApplication;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final WallpaperPopup popup;

    PopupDismissListener(WallpaperPopup popup) {
        this.popup = popup;
    }

    public void onDismiss() {
        BaseApplication.getInstance().getPicasso().cancelTag(popup.imageUrl);
        if (popup.finishOnDismiss)
            popup.activity.finish();
    }
}
