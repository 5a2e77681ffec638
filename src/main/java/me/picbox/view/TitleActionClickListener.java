/*
 * Passes clicks to the TitleActionView's listener with the TitleActionView itself as the argument;
 * with no listener, clicks are ignored.
 */
package me.picbox.view;

import android.view.View;

class TitleActionClickListener implements View.OnClickListener {

    final TitleActionView view;

    TitleActionClickListener(TitleActionView action) {
        view = action;
    }

    public void onClick(View v) {
        if (view.actionClickListener != null)
            view.actionClickListener.onAction(view);
    }
}
