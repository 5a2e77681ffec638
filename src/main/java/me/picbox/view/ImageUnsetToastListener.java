/*
 * Fallback close-button action for ImageDialogBuilder when no listener was set. It shows a short
 * toast with a fixed message through the builder's context.
 */
package me.picbox.view;

import android.view.View;
import android.widget.Toast;

class ImageUnsetToastListener implements android.view.View.OnClickListener
{
    final ImageDialogBuilder builder;

    ImageUnsetToastListener(ImageDialogBuilder dialogBuilder)
    {
        builder = dialogBuilder;
    }

    public void onClick(View view)
    {
        Toast.makeText(builder.context, "未设置动作", Toast.LENGTH_SHORT).show();
    }
}
