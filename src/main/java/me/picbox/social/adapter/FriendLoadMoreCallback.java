package me.picbox.social.adapter;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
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
            // The results are ParseUser objects, read into User objects as FriendSearchCallback
            // reads the first page. Null or empty results leave the list and view untouched.
            List<User> users = new ArrayList<>();
            for (Object item : results) {
                User user = new User();
                user.parseUser((ParseUser) item);
                users.add(user);
            }
            adapter.appendUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Object> results, ParseException e) {
        onPageLoaded(results, e);
    }
}
