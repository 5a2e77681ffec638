/*
 * Default left-button action of UnfollowDialogBuilder: a click closes that builder's dialog.
 */
package me.picbox.view;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener
{
    final UnfollowDialogBuilder builder;

    DismissClickListener(UnfollowDialogBuilder dialogBuilder)
    {
        builder = dialogBuilder;
    }

    public void onClick(View view)
    {
        // The dialog field is assigned in show(), before this listener is attached to a button.
        builder.dialog.dismiss();
    }
}
