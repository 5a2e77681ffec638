/*
 * Turns the cloud function's first page of raises into typed Raise objects and sets the raise
 * list's paging, loading flag and mode. Both done overloads end in handleFirstPage.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class RaiseListFirstPageCallback implements FunctionCallback {

    final FeedRaiseListAdapter adapter;

    RaiseListFirstPageCallback(FeedRaiseListAdapter adapter) {

        this.adapter = adapter;
    }

    public void handleFirstPage(List<Object> raiseList, ParseException e) {
        // Resets paging to 0 and clears loading before looking at the result, so a failed request
        // still lets a retry run.
        adapter.page = 0;
        adapter.loading = false;
        if(raiseList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(raiseList);
            adapter.raises = gson.fromJson(json, new RaiseListFirstPageToken(this).getType());
            // Set to 1 only after raises have arrived, so the next request continues with the
            // following page.
            adapter.page = 1;

            if(adapter.raises.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }

        }
        // A null result means the call failed; this switches to the error view and leaves any
        // earlier raises in place.
        if(raiseList == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }

    @Override
    public void done(Object o, ParseException e) {
        handleFirstPage((List<Object>)o, e);
    }

    @Override
    public void done(Object o, Throwable throwable) {
        handleFirstPage((List<Object>)o, (ParseException)throwable);
    }
}
