/*
 * Starts WpInfoFragment with the wallpaper of the feed behind one comment message. The message is
 * bound at construction, so the clicked view's tag is not read.
 */
package me.picbox.social.adapter;

import android.view.View;

import me.picbox.fragment.WpInfoFragment;
import me.picbox.social.model.FeedCommentMsg;

class MsgCommentWallpaperClickListener implements View.OnClickListener {
    final MsgCommentListAdapter adapter;
    final FeedCommentMsg msg;

    MsgCommentWallpaperClickListener(MsgCommentListAdapter adapter, FeedCommentMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        WpInfoFragment.start(adapter.getContext(), msg.feed.wallpaper);
    }
}
