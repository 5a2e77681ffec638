/*
 * Closes the dialog's popup, when one has been created, on any touch that reaches this listener,
 * and reports every such touch as handled.
 */
package me.picbox.custom.text;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final InputTextDialog dialog;

    DismissTouchListener(InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dialog.popupWindow != null) {
            dialog.popupWindow.dismiss();
        }
        return true;
    }
}
