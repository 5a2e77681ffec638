package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.User;

class FollowMoreLoadCallback implements FunctionCallback<List<Object>> {
    final UserFollowListAdapter adapter;

    FollowMoreLoadCallback(UserFollowListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * page advances on any successful response, including an empty page. Only a non-empty page is appended and
     * redrawn, and no end-of-list state is shown.
     */
    public void handleMoreUsers(List<Object> objects, ParseException e) {
        adapter.loading = false;
        if (e != null || objects == null) {
            return;
        }
        adapter.page += 1;
        if (objects != null && objects.size() > 0) {
            Gson gson = new Gson();
            String usersString = gson.toJson(objects);
            List<User> users = gson.fromJson(usersString, new FollowUserPageTypeToken(this).getType());
            adapter.addUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Object> objects, ParseException e) {
        handleMoreUsers(objects, e);
    }
}
