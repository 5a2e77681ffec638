/*
 * Appends a further page of raise messages. Non-empty results are converted through JSON to
 * RaiseMsg objects, handed to addData, and followed by a data-changed notice.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.RaiseMsg;

class RaiseLoadMoreCallback implements FunctionCallback<List<Object>> {

    final MsgRaiseListAdapter adapter;

    RaiseLoadMoreCallback(MsgRaiseListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPageLoaded(List<Object> results, ParseException e) {
        // The counter advances only when no error is reported; loading is cleared on every response,
        // including null or empty ones.
        if (e == null) {
            // Unlike the new-fans callback, a null result with no exception still advances the
            // counter; for example, pageIndex 2 becomes 3.
            adapter.pageIndex = adapter.pageIndex + 1;
        }
        adapter.loading = false;
        // An empty page leaves both the list and the mode untouched.
        if (results != null && results.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(results);
            List<RaiseMsg> raiseMsgs = gson.fromJson(json, new RaiseLoadMoreTypeToken(this).getType());
            adapter.addData(raiseMsgs);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void done(List<Object> results, ParseException e) {
        onPageLoaded(results, e);
    }
}
