/*
 * Carries List<FeedCommentMsg> as a Gson TypeToken subclass, so getType() keeps the element type;
 * it also holds the load-more callback that creates it.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.FeedCommentMsg;

class MsgCommentLoadMoreTypeToken extends TypeToken<List<FeedCommentMsg>> {
    final MsgCommentLoadMoreCallback callback;

    MsgCommentLoadMoreTypeToken(MsgCommentLoadMoreCallback callback) {
        this.callback = callback;
    }
}
