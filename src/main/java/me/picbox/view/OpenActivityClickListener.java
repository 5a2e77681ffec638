/*
 * Listener for the openUrl view of ImageDialogBuilder: a click shows ClauseFragment from the
 * builder's context.
 */
package me.picbox.view;

import android.view.View;

import me.picbox.activity.BaseActivity;
import me.picbox.fragment.ClauseFragment;

class OpenActivityClickListener implements android.view.View.OnClickListener {
    final ImageDialogBuilder builder;

    OpenActivityClickListener(ImageDialogBuilder dialogBuilder) {
        builder = dialogBuilder;
    }

    public void onClick(View view) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        ClauseFragment.show((BaseActivity) builder.context);
    }
}
