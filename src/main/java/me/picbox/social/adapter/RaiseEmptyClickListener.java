/*
 * On any click, calls ImageUtils.pickPhoto with MsgRaiseListAdapter's context; the clicked view is
 * not read.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.utils.ImageUtils;

class RaiseEmptyClickListener implements View.OnClickListener {

    final MsgRaiseListAdapter adapter;

    RaiseEmptyClickListener(MsgRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageUtils.pickPhoto(adapter.getContext());
    }
}
