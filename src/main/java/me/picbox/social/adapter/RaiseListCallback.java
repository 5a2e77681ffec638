/*
 * Applies the first page of raise messages. The results are written to JSON and read back as
 * RaiseMsg objects, which replace the adapter's raiseMsgs and choose the empty or normal mode.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class RaiseListCallback implements FunctionCallback<List<Object>> {
    final MsgRaiseListAdapter adapter;

    RaiseListCallback(MsgRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFirstPageLoaded(List<Object> results, ParseException e) {
        // pageIndex stays 0 when no result list came, and becomes 1 once a list is stored, even an
        // empty one.
        adapter.pageIndex = 0;
        adapter.loading = false;
        if (results != null) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            adapter.raiseMsgs = gson.fromJson(json, new RaiseListTypeToken(this).getType());
            adapter.pageIndex = 1;
            if (adapter.raiseMsgs.isEmpty()) {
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
