/*
 * Appends a further page of comment messages. The results go to JSON and back as FeedCommentMsg
 * objects, are added through addComments, and the list is redrawn.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.FeedCommentMsg;

class MsgCommentLoadMoreCallback implements FunctionCallback<List<Object>> {

    final MsgCommentListAdapter adapter;

    MsgCommentLoadMoreCallback(MsgCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPageLoaded(List<Object> results, ParseException e) {
        // The counter advances on every response without an error, including null or empty ones;
        // loading is cleared on every response.
        if (e == null) {
            adapter.currentPage = adapter.currentPage + 1;
        }
        adapter.loading = false;
        // Null or empty pages leave the comments and the mode untouched; unlike the first-page
        // callback, no error mode is set here.
        if (results != null && results.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            List<FeedCommentMsg> commentMsgs = gson.fromJson(json, new MsgCommentLoadMoreTypeToken(this).getType());
            adapter.addComments(commentMsgs);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onPageLoaded(results, e);
    }
}
