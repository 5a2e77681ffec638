/*
 * SaveImageTask posts this to the UI thread when saving ends, whether or not it succeeded, to hide
 * the activity's spinner.
 */
package me.picbox.custom;

import android.view.View;

class HideProgressTask implements Runnable {
    final SaveImageTask parent;

    HideProgressTask(SaveImageTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progress.setVisibility(View.GONE);
    }
}
