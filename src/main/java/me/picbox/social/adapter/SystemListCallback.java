/*
 * Applies the first page of system messages. The results are written to JSON and read back as a
 * list through SystemMsgListTypeToken, which replaces the adapter's systemMsgs and decides between
 * the empty and normal modes.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class SystemListCallback implements FunctionCallback<List<Object>> {

    final MsgSystemListAdapter adapter;

    SystemListCallback(MsgSystemListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFirstPageLoaded(List<Object> results, ParseException e) {
        // pageIndex is reset to 0 and becomes 1 when results arrive.
        adapter.pageIndex = 0;
        adapter.loading = false;
        if (results != null) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            adapter.systemMsgs = gson.fromJson(json, new SystemMsgListTypeToken(this).getType());
            adapter.pageIndex = 1;
            if (adapter.systemMsgs.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        // A null result list selects the error mode whatever e holds, while an empty but non-null
        // list selects the empty mode.
        if (results == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onFirstPageLoaded(results, e);
    }
}
