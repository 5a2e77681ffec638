/*
 * Carries List<FeedCommentMsg> as a Gson TypeToken subclass, so getType() keeps the element type;
 * it also holds the callback that creates it.
 */
package me.picbox.social.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.picbox.social.model.FeedCommentMsg;

class MsgCommentListTypeToken extends TypeToken<List<FeedCommentMsg>> {
    final MsgCommentListCallback callback;

    MsgCommentListTypeToken(MsgCommentListCallback callback) {
        this.callback = callback;
    }
}
