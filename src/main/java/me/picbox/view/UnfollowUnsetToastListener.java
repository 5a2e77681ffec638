/*
 * Fallback confirm-button action of UnfollowDialogBuilder when no listener was set. It shows a
 * short toast with a fixed message through the builder's context.
 */
package me.picbox.view;

import android.view.View;
import android.widget.Toast;

class UnfollowUnsetToastListener implements android.view.View.OnClickListener
{
    final UnfollowDialogBuilder builder;

    UnfollowUnsetToastListener(UnfollowDialogBuilder dialogBuilder)
    {
        builder = dialogBuilder;
    }

    public void onClick(View view)
    {
        Toast.makeText(builder.context, "未设置动作", Toast.LENGTH_SHORT).show();
    }
}
