/*
 * Appends a further page of fans to UserFansListAdapter. Both done overloads reach
 * onMoreUsersLoaded, which clears loading and converts a non-empty result with Gson, typed by
 * FansMoreUserTypeToken.
 */
package me.picbox.social.adapter;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.List;

import me.picbox.social.model.User;

class FansMoreLoadCallback implements FunctionCallback {

    final UserFansListAdapter adapter;

    FansMoreLoadCallback(UserFansListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onMoreUsersLoaded(List<Object> result, ParseException e) {
        // pageIndex advances on every successful response, including empty ones.
        if (e == null) {
            adapter.pageIndex += 1;
        }
        adapter.loading = false;


        // A null or empty result adds nothing and triggers no redraw. This callback never changes
        // the adapter's mode, even on error.
        if (result != null && result.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            List<User> moreUsers = gson.fromJson(json, new FansMoreUserTypeToken(this).getType());
            adapter.addData(moreUsers);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(Object object, ParseException e) {
        onMoreUsersLoaded((List)object , e);
    }

    @Override
    public void done(Object object, Throwable error) {
        onMoreUsersLoaded((List)object , (ParseException)error);
    }
}
