/*
 * A callback that receives the clicked View through its single onViewClick method.
 */
package me.picbox.social.adapter;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view);
}
