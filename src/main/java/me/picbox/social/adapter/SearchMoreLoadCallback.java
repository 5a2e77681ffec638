package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.User;

class SearchMoreLoadCallback implements FunctionCallback<List<Object>> {
    final UserSearchAdapter adapter;

    SearchMoreLoadCallback(UserSearchAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * page advances on any successful load, even an empty page. Only a non-empty page is appended and
     * redrawn; nothing marks the end of the results.
     */
    public void handleMoreSearchResults(List<Object> objects, ParseException e) {
        if (e == null) {
            adapter.page += 1;
        }
        adapter.loading = false;
        if (objects != null && objects.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(objects);
            List<User> users = gson.fromJson(json, new SearchUserPageTypeToken(this).getType());
            adapter.addUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Object> objects, ParseException e) {
        handleMoreSearchResults(objects, e);
    }
}
