/*
 * Turns the wpUserList answer for the first page into typed User objects and sets the user list's
 * paging, loading flag and mode. Both done overloads hand their result to handleFirstPage.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class UserListFirstPageCallback implements FunctionCallback {

    final UserListAdapter adapter;

    UserListFirstPageCallback(UserListAdapter adapter) {

        this.adapter = adapter;
    }

    public void handleFirstPage(List<Object> objects, ParseException e) {
        adapter.pageIndex = 0;
        // Loading is cleared before the result is checked, so a retry is possible whatever the
        // outcome.
        adapter.loading = false;
        if(objects != null) {
            Gson gson = new Gson();
            String json = gson.toJson(objects);
            adapter.users = gson.fromJson(json, new UserListFirstPageToken(this).getType());
            // Set to 1 only after users have arrived, so the next-page request asks for page 2.
            adapter.pageIndex = 1;
            if(adapter.users.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }

        }
        // A null result from a failed call shows the error view and keeps any earlier users.
        if(objects == null) {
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
