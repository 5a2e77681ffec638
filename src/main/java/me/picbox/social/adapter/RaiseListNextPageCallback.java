package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.Raise;

/**
 * Appends a further page of raises through addRaises and refreshes the list.
 */
class RaiseListNextPageCallback implements FunctionCallback {

    final FeedRaiseListAdapter adapter;

    RaiseListNextPageCallback(FeedRaiseListAdapter adapter) {

        this.adapter = adapter;
    }

    public void handleNextPage(List<Object> raiseList, ParseException e) {
        // Advances even on a null or empty page, so the next request moves past it,
        // but stays on the page when the request failed so it is requested again.
        if (e == null) {
            adapter.page++;
        }
        adapter.loading = false;
        if(raiseList != null && raiseList.size() > 0){
            Gson gson = new Gson();
            String json = gson.toJson(raiseList);
            List<Raise> raises = gson.fromJson(json, new RaiseListNextPageToken(this).getType());
            adapter.addRaises(raises);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(Object o, ParseException e) {
        handleNextPage((List<Object>)o, e);
    }

    @Override
    public void done(Object o, Throwable throwable) {
        handleNextPage((List<Object>)o, (ParseException)throwable);
    }
}
