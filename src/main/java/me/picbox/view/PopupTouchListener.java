/*
 * Dismisses the popup on any touch of its content view, returning true to consume the event.
 */
package me.picbox.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    final WallpaperPopup popup;

    PopupTouchListener(WallpaperPopup popup) {
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return true;
    }
}
