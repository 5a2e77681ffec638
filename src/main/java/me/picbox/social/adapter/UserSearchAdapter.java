/*
 * Lists users whose name matches a keyword using the userSearch cloud function. loadUsers fetches
 * the first page through SearchLoadCallback and onLoadMore fetches later pages through
 * SearchMoreLoadCallback; both callbacks write users, page and loading back into this adapter. The
 * loading flag keeps it to one request at a time, and retries rerun the first search.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class UserSearchAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = "UserSearchAdapter";
    boolean loading = false;
    protected List<User> users;
    /**
     * Null until a search callback sets it; SearchLoadCallback sets 1 after a successful first
     * search.
     */
    protected Integer page;

    private String keyword;

    protected UserSearchAdapter(Context context, String keyword) {
        super(context, null, null, new HeaderItemView(context));
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Adopts the first list or appends to the existing one; null input is ignored and exceptions
     * are logged only with AppConfig.DebugFlags on.
     */
    public void addUsers(List<User> loadedUsers) {
        try {
            if (loadedUsers != null) {
                if (users == null) {
                    users = loadedUsers;
                } else {
                    users.addAll(loadedUsers);
                }
            }
        } catch (Exception e) {
            if (AppConfig.DebugFlags)
                Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * setLoadMode true keeps the current view instead of showing loading; no call is made while a
     * request is pending.
     */
    public void loadUsers(boolean setLoadMode) {
        if (!loading) {
            if (!setLoadMode) {
                // 1: loading
                setMode(MODE_LOADING);
            }
            loading = true;
            Map<String, Object> params = new HashMap<>();
            params.put("name", keyword);
            ParseCloud.callFunctionInBackground("userSearch", params, new SearchLoadCallback(this));
        }
    }

    @Override
    public void onRetry() {
        loadUsers(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView headerItemView = (HeaderItemView) holder.itemView;
        // A match on the fixed network-type literal shows the no-network view with
        // SearchRetryListener, otherwise the load-error view with SearchErrorRetryListener; both
        // rerun the search.
        if(NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.mipmap.vec_network_error);
            headerItemView.setText(getContext().getString(R.string.tips_user_list_load_not_network));
            headerItemView.setActionText(getContext().getString(R.string.btn_error_view_retry_action), new SearchRetryListener(this));
        } else {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.mipmap.vec_load_error);
            headerItemView.setText(getContext().getString(R.string.tips_user_list_load_error));
            headerItemView.setActionText(getContext().getString(R.string.btn_error_view_retry_action), new SearchErrorRetryListener(this));
        }
    }

    @Override
    public void onLoadMore() {
        if(!loading){
            loading = true;
            Map<String, Object> params = new HashMap<>();
            params.put("name", keyword);
            // page + 1 unboxes page, so onLoadMore needs a completed search first; with page 1 it
            // requests 2.
            params.put("page", page  + 1);
            ParseCloud.callFunctionInBackground("userSearch", params, new SearchMoreLoadCallback(this));
        }
    }

    @Override
    public int getDataCount() {
        return users == null ? 0:users.size();
    }
}
