/*
 * Handles the first page of a friendSearch call. It clears the adapter's loading flag, turns each
 * ParseUser result into a User, and makes that list the adapter's users. It then picks the empty,
 * normal or error mode.
 */
package me.picbox.social.adapter;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import me.picbox.social.model.User;

class FriendSearchCallback implements FunctionCallback<List<Object>> {

    final FriendSearchAdapter adapter;

    FriendSearchCallback(FriendSearchAdapter adapter) {
        this.adapter = adapter;
    }

    public void onSearchResult(List<Object> results, ParseException e) {
        // page stays 0 unless a result list arrives, in which case it becomes 1 below.
        adapter.page = 0;
        adapter.loading = false;
        if (results != null) {
            List<User> users = new ArrayList<>();
            for (Object item : results) {
                User user = new User();
                user.parseUser((ParseUser) item);
                users.add(user);
            }
            adapter.users = users;
            adapter.page = 1;
            if (adapter.users.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        // Only a null result list selects the error mode; the exception e is not read here.
        if (results == null) {
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }

    @Override
    public void done(List<Object> results, ParseException e) {
        onSearchResult(results, e);
    }
}
