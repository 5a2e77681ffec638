/*
 * Handles the first page of followed users: converts the cloud result to User objects, replaces
 * the adapter's users and picks its empty, content or error mode.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

class FollowLoadCallback implements FunctionCallback<List<Object>> {
    final UserFollowListAdapter adapter;

    FollowLoadCallback(UserFollowListAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleUsers(List<Object> objects, ParseException e) {
        // Resetting page and loading first means a failed call leaves page 0 and allows the next
        // load.
        adapter.page = 0;
        adapter.loading = false;
        if (objects != null) {
            Gson gson = new Gson();
            // The JSON round-trip turns the untyped result into User objects.
            String usersString = gson.toJson(objects);
            adapter.users = gson.fromJson(usersString, new FollowUserListTypeToken(this).getType());
            adapter.page = 1;
            // 2: empty, 0: content
            if (adapter.users.isEmpty()) {
                adapter.setMode(HeaderFooterListAdapter.MODE_EMPTY);
            } else {
                adapter.setMode(HeaderFooterListAdapter.MODE_NORMAL);
            }
        }
        // Only a null result selects error mode.
        if (objects == null) {
            // 3: error
            adapter.setMode(HeaderFooterListAdapter.MODE_ERROR);
        }
    }

    @Override
    public void done(List<Object> objects, ParseException e) {
        handleUsers(objects, e);
    }
}
