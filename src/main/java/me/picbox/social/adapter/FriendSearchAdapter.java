/*
 * Holds the users found for one keyword and pages through the "friendSearch" cloud function.
 * search() fetches the first page through FriendSearchCallback, which replaces users and sets the
 * mode. onLoadMore() asks for page + 1 through FriendLoadMoreCallback, which appends. Both check
 * the shared loading flag, which the callbacks clear, so only one request runs at a time.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.social.model.User;

public class FriendSearchAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "FriendSearchAdapter";

    /**
     * Pages received so far. A first-page reply sets it to 1, and each load-more reply without an
     * exception adds one.
     */
    protected Integer page;
    private String keyword;
    protected List<User> users;
    /**
     * Set when a request starts and cleared by the callbacks. While it is true, search and
     * onLoadMore return at once.
     */
    boolean loading = false;

    protected FriendSearchAdapter(Context context, View headerView, View footerView, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    /**
     * A null list is ignored. The first non-null list becomes the adapter's own list, and later
     * lists are added to it.
     */
    public void appendUsers(List<User> users) {
        if (users != null) {
            try {
                if (this.users == null) {
                    this.users = users;
                } else {
                    this.users.addAll(users);
                }
            } catch (Exception e) {
                if (AppConfig.DebugFlags) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    public void search(boolean silent) {
        if (loading) {
            return;
        }
        if (!silent) {
            setMode(MODE_LOADING);
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("name", keyword);
        ParseCloud.callFunctionInBackground("friendSearch", params, new FriendSearchCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onRetry() {
        search(false);
    }

    @Override
    public void onLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("name", keyword);
        params.put("page", page + 1);
        ParseCloud.callFunctionInBackground("friendSearch", params, new FriendLoadMoreCallback(this));
    }


    @Override
    public int getDataCount() {
        return users == null ? 0 : users.size();
    }
}
