/*
 * Applies the first page of new-follower messages. The results are turned into JSON and read back
 * as NewFansMsg objects that replace the adapter's fans. currentPage ends at 1 after any non-null
 * result and at 0 otherwise.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class NewFansListCallback implements FunctionCallback<List<Object>> {

    final MsgNewFansListAdapter adapter;

    NewFansListCallback(MsgNewFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFirstPageLoaded(List<Object> results, ParseException e) {
        adapter.currentPage = 0;
        adapter.loading = false;
        if (results != null) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            adapter.fans = gson.fromJson(json, new NewFansListTypeToken(this).getType());
            adapter.currentPage = 1;
            if (adapter.fans.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        // Only a null result list selects the error mode; an empty list is shown in the empty mode
        // instead.
        if (results == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onFirstPageLoaded(results, e);
    }
}
