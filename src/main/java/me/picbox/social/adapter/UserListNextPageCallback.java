/*
 * Appends each further page of users from wpUserList to the adapter and refreshes the list. The
 * page count rises only when no exception came back, and loading is cleared in every case so the
 * next onLoadMore can run.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.User;

class UserListNextPageCallback implements FunctionCallback {

    final UserListAdapter adapter;

    UserListNextPageCallback(UserListAdapter adapter) {

        this.adapter = adapter;
    }

    public void handleNextPage(List<Object> objects, ParseException e) {
        // Counted up on success even when the page is null or empty, so the next request asks
        // for the following page.
        if (e == null) {
            adapter.pageIndex++;
        }
        adapter.loading = false;
        // Null or empty pages add nothing and skip the refresh.
        if(objects != null && objects.size() > 0){
            Gson gson = new Gson();
            String json = gson.toJson(objects);
            // Round-trips through JSON to get typed User objects from the untyped result.
            List<User> users = gson.fromJson(json, new UserListNextPageToken(this).getType());
            adapter.appendUsers(users);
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
