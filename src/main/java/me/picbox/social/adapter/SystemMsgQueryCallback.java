/*
 * Receives the result of a Parse cloud function call for system messages, turns the untyped list
 * into SystemMsg objects and appends them to the adapter. Both done overloads funnel into
 * handleResult, which updates the adapter's page index, loading flag and data.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.SystemMsg;

class SystemMsgQueryCallback implements FunctionCallback {
    final MsgSystemListAdapter adapter;

    SystemMsgQueryCallback(MsgSystemListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Advances the page index on every result without an error, including empty lists, and clears
     * the loading flag on every result.
     */
    public void handleResult(List<Object> msgs, ParseException error) {
        if (error == null) {
            adapter.pageIndex++;
        }
        adapter.loading = false;

        // A null or empty result adds nothing and triggers no redraw.
        if (msgs != null && msgs.size() > 0) {
            Gson gson = new Gson();
            // The untyped objects are serialized to JSON and read back as SystemMsg, with the type
            // token supplying the generic list type.
            String jsonText = gson.toJson(msgs);
            List<SystemMsg> msgList = gson.fromJson(jsonText, new SystemMsgCallbackTypeToken(this).getType());
            adapter.addData(msgList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(Object o, ParseException e) {
        handleResult((List<Object>) o,e);
    }

    @Override
    public void done(Object o, Throwable throwable) {
        // A non-null throwable must be a ParseException for this cast to succeed.
        handleResult((List<Object>) o,(ParseException)throwable);
    }

}
