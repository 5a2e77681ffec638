/*
 * Appends a further page of new-follower messages. The results are converted through JSON into
 * NewFansMsg objects, passed to addFans, and the adapter is told its data changed.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.NewFansMsg;

class NewFansLoadMoreCallback implements FunctionCallback<List<Object>> {

    final MsgNewFansListAdapter adapter;

    NewFansLoadMoreCallback(MsgNewFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPageLoaded(List<Object> results, ParseException e) {
        // Loading is cleared on every response, but the counter advances only on a successful
        // one.
        if (e == null && results != null) {
            adapter.currentPage = adapter.currentPage + 1;
        }
        adapter.loading = false;
        // Null or empty pages add nothing and leave the mode alone. For example, from currentPage
        // 2, an empty reply with no exception still moves it to 3.
        if (results != null && results.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            List<NewFansMsg> fansMsgs = gson.fromJson(json, new NewFansLoadMoreTypeToken(this).getType());
            adapter.addFans(fansMsgs);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onPageLoaded(results, e);
    }
}
