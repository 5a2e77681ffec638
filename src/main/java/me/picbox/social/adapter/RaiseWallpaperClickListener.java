/*
 * Starts WpInfoFragment with msg.feed.wallpaper of the raise message bound at construction, using
 * the adapter's context; the clicked view's tag is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.fragment.WpInfoFragment;
import me.picbox.social.model.RaiseMsg;

class RaiseWallpaperClickListener implements View.OnClickListener {
    final MsgRaiseListAdapter adapter;
    final RaiseMsg msg;

    RaiseWallpaperClickListener(MsgRaiseListAdapter adapter, RaiseMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        WpInfoFragment.start(adapter.getContext(), msg.feed.wallpaper);
    }
}
