package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.User;

/**
 * Appends one further page of friend-search results.
 */
class FriendLoadMoreCallback implements FunctionCallback<List<Object>> {
    final FriendSearchAdapter adapter;

    FriendLoadMoreCallback(FriendSearchAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPageLoaded(List<Object> results, ParseException e) {
        // The page counter advances when the call succeeds, even when it returned nothing.
        if (e == null) adapter.page = adapter.page + 1;
        adapter.loading = false;
        if (results != null && results.size() > 0) {
            Gson gson = new Gson();
            // The results go through JSON so that Gson can rebuild them as User objects. Null or
            // empty results leave the list and view untouched.
            String json = gson.toJson(results);
            List<User> users = gson.fromJson(json, new UserListTypeToken(this).getType());
            adapter.appendUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Object> results, ParseException e) {
        onPageLoaded(results, e);
    }
}
