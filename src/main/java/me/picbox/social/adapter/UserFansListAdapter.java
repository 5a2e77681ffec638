/*
 * Shows a paged list of users fetched by the fansList cloud function for the userId given at
 * construction, inside a HeaderFooterListAdapter that also renders empty and error rows. loadList
 * and onLoadMore send the wallpaper's desired size and that userid, with onLoadMore also sending
 * the next page number, and both pass results to callbacks that receive this adapter. addData
 * grows the users list. Each row shows the user's avatar, name, sex and time, plus a follow button
 * bound to that user; the button is hidden when the row is the current user. The loading flag is
 * set before each request and blocks further ones while it is true.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseCloud;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class UserFansListAdapter extends HeaderFooterListAdapter {

    public static final String LOG_TAG = "UserFansListAdapter";
    /**
     * Sent with every request and compared with the current user's objectId in bindEmptyView, so
     * it must be non-null there.
     */
    private String userId;

    protected List<User> users;
    /**
     * Read only by onLoadMore, which unboxes pageIndex + 1, so it must hold a value before the
     * next page is requested.
     */
    protected Integer pageIndex;
    boolean loading = false;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public UserFansListAdapter(Context context, String userId) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        this.inflater = LayoutInflater.from(context);
        this.userId = userId;
    }

    public void addData(List<User> users) {
        // Null is ignored. The first list is kept by reference and later pages are appended into
        // it. Any exception is swallowed and logged only when AppConfig.DebugFlags is set.
        if (users == null)
            return;
        try {
            if (this.users == null) {
                this.users = users;
            } else {
                this.users.addAll(users);
            }
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e(LOG_TAG, ex.getMessage(), ex);
            }
        }
    }

    /**
     * Only a non-forced load calls setMode(MODE_LOADING). The first request carries the size and userid but
     * no "page" key.
     */
    public void loadList(boolean forceReload) {
        if (loading)
            return;

        if (!forceReload)
            setMode(MODE_LOADING);

        loading = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("userid", userId);

        // The reply goes to FansLoadCallback, while onLoadMore uses FansMoreLoadCallback.
        ParseCloud.callFunctionInBackground("fansList", params, new FansLoadCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createItemHolder builds only
        // UserFansListAdapter$UserFansViewHolder rows.
        bindItem((UserFansListAdapter$UserFansViewHolder) holder, position);

    }

    public UserFansListAdapter$UserFansViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.user_fans_item, parent, false);

        return new UserFansListAdapter$UserFansViewHolder(this, itemView);
    }

    public void bindItem(UserFansListAdapter$UserFansViewHolder item, int position) {
        // Reads users directly with no null check, so data must already have been added and
        // position must be below users.size().
        User data = users.get(position);

        // The default avatar shows until Picasso has loaded data.avatar.
        Picasso.with(getContext()).load(data.avatar).placeholder(R.drawable.default_avatar).into(item.userAvatar);
        item.userAvatar.setOnClickListener(new OpenUserInfoListener(this, data));
        item.userName.setText(data.name);
        // The time is written when createdAt is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(data.createdAt))
            item.time.setText(data.createdAt(getContext().getString(R.string.date_format, "yyyy-MM-dd HH:mm:ss")));
        else
            item.time.setText("");
        // The follow button is given this row's user on every bind, so a recycled row is rebound
        // to the fan now shown.
        item.followBtn.bindUser(getContext(), data);
        item.userSex.setSelected(data.sex == User.SEX_MALE);

        // Both visibilities are set on each bind because rows are recycled. INVISIBLE keeps the
        // button's space, so the current user's row has the same layout as the others.
        if (BaseApplication.getInstance().isCurrentUser(data.objectId)) {
            item.followBtn.setVisibility(View.INVISIBLE);
        } else {
            item.followBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView view = (HeaderItemView) holder.itemView;
        view.setType("big_top");
        view.setIcon(R.drawable.ic_error_empty);
        // isLogin is checked first, and && skips getCurrentUser when no one is logged in. When the
        // list belongs to the logged-in user, it shows fans_empty_notice with
        // FansErrorRetryListener; otherwise it shows fans_empty_prompt with OpenMainTabListener.
        if (BaseApplication.getInstance().isLogin() && userId.equals(BaseApplication.getInstance().getCurrentUser().objectId)) {
            view.setText(R.string.fans_empty_notice);
            view.setActionText(R.string.shoot, new FansErrorRetryListener(this));
        } else {
            view.setText(R.string.fans_empty_prompt);
            view.setActionText(R.string.fans_empty_action, new OpenMainTabListener(this));
        }
    }

    @Override
    public void onRetry() {
        // Retry goes through a non-forced load, so the loading mode is shown again before the
        // request.
        loadList(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView view = (HeaderItemView) holder.itemView;
        // An exact match with this network type string shows the disconnect icon and text with
        // FansRetryListener. Any other value shows the generic network error with
        // FansRefreshListener.
        if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_disconnect);
            view.setText(getContext().getString(R.string.error_network_disconnect));
            view.setActionText(getContext().getString(R.string.retry), new FansRetryListener(this));
        } else {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_network);
            view.setText(getContext().getString(R.string.error_network));
            view.setActionText(getContext().getString(R.string.retry), new FansRefreshListener(this));
        }
    }


    @Override
    public void onLoadMore() {
        if (loading)
            return;
        loading = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("userid", userId);
        // Requests the page after pageIndex for the same userid; for example, pageIndex 1 asks for
        // page 2.
        params.put("page", pageIndex + 1);

        ParseCloud.callFunctionInBackground("fansList", params, new FansMoreLoadCallback(this));
    }

    @Override
    public int getDataCount() {
        // Returns 0 while users is null.
        return users == null ? 0 : users.size();
    }

}
