/*
 * Callback pair for left and right actions, each receiving the view involved.
 */
package me.picbox.view;

import android.view.View;

public interface RowActionListener {
    void onLeftAction(View view);
    void onRightAction(View view);
}
