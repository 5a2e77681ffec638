/*
 * Click listener that ignores every click; the activity it stores is never read here.
 */
package me.picbox.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // no op
    }

}
