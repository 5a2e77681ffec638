/*
 * Applies the first page of comment messages to the adapter. The raw results are written to JSON
 * and read back as a list of FeedCommentMsg, which replaces the adapter's comments and picks the
 * empty or normal mode. A null result gives the error mode.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class MsgCommentListCallback implements FunctionCallback<List<Object>> {

    final MsgCommentListAdapter adapter;

    MsgCommentListCallback(MsgCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFirstPageLoaded(List<Object> results, ParseException e) {
        // currentPage is reset to 0 and becomes 1 when results arrive; each load-more adds one to it.
        adapter.currentPage = 0;
        adapter.loading = false;
        if (results != null) {
            // The JSON round trip maps the untyped result objects onto FeedCommentMsg fields by
            // name.
            Gson gson = new Gson();
            String json = gson.toJson(results);
            adapter.comments = gson.fromJson(json, new MsgCommentListTypeToken(this).getType());
            adapter.currentPage = 1;
            if (adapter.comments.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        if (results == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onFirstPageLoaded(results, e);
    }
}
