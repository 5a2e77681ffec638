/*
 * Callback that receives the action view whose click was forwarded.
 */
package me.picbox.view;

import android.view.View;

public interface TitleActionListener {
    public void onAction(View action);
}
