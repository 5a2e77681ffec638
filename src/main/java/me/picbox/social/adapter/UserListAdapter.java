/*
 * Backs a paged list of the users tied to one wallpaper, loaded from the wpUserList cloud
 * function. loadUsers fetches the first page and onLoadMore fetches the next; both send the
 * desired minimum wallpaper width and height together with the wallpaper id. The first-page and
 * next-page callbacks write users, pageIndex and loading back into this adapter. While the loading
 * flag is set no new request starts, and the error view offers a retry that reloads the first
 * page.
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
import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class UserListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "WpUserListAdapter";
    protected List<User> users;
    /**
     * Pages loaded so far: 0 after a failed first load, 1 after the first page, then one more for
     * each successful next page. It is null until the first response arrives.
     */
    protected Integer pageIndex;
    /**
     * Set before each request and cleared by the callbacks; while it is true, loadUsers and
     * onLoadMore return at once.
     */
    boolean loading = false;
    private String wallpaperId;

    protected UserListAdapter(Context context, String wallpaperId) {
        super(context,null,null,new HeaderItemView(context));
        this.wallpaperId = wallpaperId;
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        
    }

    /**
     * Adopts the given list on first use and appends to it afterwards; a null list is ignored. Any
     * exception while appending is caught and is logged only when debug flags are on.
     */
    public void appendUsers(List<User> users) {
        try {
            if(users != null) {
                if (this.users == null) {
                    this.users = users;
                } else {
                    this.users.addAll(users);
                }
            }
        } catch (Exception e) {
            if(AppConfig.DebugFlags) Log.e(TAG, e.getMessage(), e);
        }
    }

    // Requests the first page of users for this wallpaper
    public void loadUsers(boolean reloaded) {
        // Returns without sending a request while another is in flight, so repeated calls cannot
        // start loads side by side.
        if(loading) return;
        // A reload keeps the current content on screen; any other call switches to the loading
        // view first.
        if(!reloaded) {
            setMode(MODE_LOADING);
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("wid", wallpaperId);
        ParseCloud.callFunctionInBackground("wpUserList", params, new UserListFirstPageCallback(this));
    }

    @Override
    public void onRetry() {
        loadUsers(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView itemView = (HeaderItemView)holder.itemView;
        String networkState = NetworkUtils.getNetworkType(getContext());
        // Compares the network type with a fixed string to choose the no-network message; any
        // other value is treated as a server error.
        if(networkState.equals("\u65e0\u7f51\u7edc")) {
            itemView.setType("big_top");
            itemView.setIcon(R.drawable.no_set_network);
            itemView.setText(getContext().getString(R.string.text_no_connected));
            // Both branches retry through onRetry, which shows the loading view and requests the
            // first page again.
            itemView.setActionText(getContext().getString(R.string.series_try_again), new UserListRetryClickListener(this));
        } else {
            itemView.setType("big_top");
            itemView.setIcon(R.drawable.no_connect_server);
            itemView.setText(getContext().getString(R.string.error_connect_server));
            itemView.setActionText(getContext().getString(R.string.series_try_again), new UserListReloadClickListener(this));
        }

    }

    @Override
    public void onLoadMore() {
        if(loading) return;
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("wid", wallpaperId);
        // Example: after the first page pageIndex is 1, so this asks for page 2; each successful
        // next page then raises pageIndex by one.
        params.put("page", pageIndex + 1);
        ParseCloud.callFunctionInBackground("wpUserList", params, new UserListNextPageCallback(this));
    }

    @Override
    public int getDataCount() {
        // Counts zero until a first page has arrived.
        return this.users == null ? 0 : this.users.size();
    }
}
