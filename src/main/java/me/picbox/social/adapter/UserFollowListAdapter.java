/*
 * Shows the users a given user follows, loaded from the Parse cloud function followUserList.
 * loadUsers requests the list and onLoadMore requests the next page; both send the desired
 * wallpaper size and the user id, and hand results to FollowLoadCallback or
 * FollowMoreLoadCallback. The shared loading flag turns away a new request while it is true. Users
 * accumulate through addUsers, and the inherited header/footer adapter calls the create, bind,
 * empty and error methods to draw rows and states.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseCloud;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;
import me.picbox.view.HeaderItemView;

/**
 * 用户关注列表
 */
public class UserFollowListAdapter extends HeaderFooterListAdapter {

    public static final String TAG = "UserFollowListAdapter";

    protected List<User> users;
    /**
     * Last page number loaded. onLoadMore unboxes it, so it must be set before more pages are
     * requested.
     */
    protected Integer page;

    /**
     * Set true just before a request is sent. While it is set, loadUsers and onLoadMore return
     * without calling the server.
     */
    boolean loading = false;
    private LayoutInflater inflater;
    private String userId;
    Context context;

    public UserFollowListAdapter(Context context, String userId) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        inflater = LayoutInflater.from(context);
        this.userId = userId;
        this.context = context;
    }

    /**
     * Null input is ignored. The first non-null list becomes the adapter's list itself, so later
     * pages are appended into that same object. If addAll throws, the page is dropped, and the
     * error is logged only when AppConfig.DebugFlags is on.
     */
    public void addUsers(List<User> users) {
        if (users != null) {
            try {
                if (this.users == null) {
                    this.users = users;
                } else {
                    this.users.addAll(users);
                }
            } catch (Exception e) {
                if(AppConfig.DebugFlags) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    public void bindUser(UserFollowViewHolder holder, int position) {
        final User user = users.get(position);

        Picasso.with(getContext())
                .load(user.avatar)
                .placeholder(R.drawable.default_bg)
                .into(holder.userAvatar);
        holder.userAvatar.setOnClickListener(new FollowUserClickListener(this,user));
        holder.userName.setText(user.name);
        // When createdAt is empty the time view is cleared, so a recycled holder does not keep
        // the text it already had.
        if (!TextUtils.isEmpty(user.createdAt)) {
            // The feed_time_format resource receives "yyyy-MM-dd HH:mm:ss" as its argument, and
            // the resulting pattern is passed to user.createdAt(...) to produce the shown text.
            holder.time.setText(user.createdAt(getContext().getString(R.string.feed_time_format, "yyyy-MM-dd HH:mm:ss")));
        } else {
            holder.time.setText("");
        }

        holder.followBtn.bindUser(getContext(), user);
        // The sex icon's selected state is true only for User.SEX_MALE; every other value leaves
        // it unselected.
        holder.userSex.setSelected(user.sex == User.SEX_MALE);
    }

    /**
     * With reload true, the current display mode stays untouched while the list is fetched again
     * without a page number; with false, the adapter switches to MODE_LOADING first.
     */
    public void loadUsers(boolean reload) {
        if (loading) return;

        if (!reload) {
            setMode(MODE_LOADING);
        }

        loading = true;

        Map<String,Object> params = new HashMap<String,Object>();
        // Each request carries the application's desired minimum wallpaper width and height along
        // with the user id.
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("userid", userId);

        ParseCloud.callFunctionInBackground("followUserList", params, new FollowLoadCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser((UserFollowViewHolder)holder, position);
    }

    public UserFollowViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.social_follow_user_item, parent, false);
        return new UserFollowViewHolder(itemView);
    }

    /**
     * The empty state offers an action labelled by followed_find_label through
     * FollowEmptyClickListener. Its message depends on whether the signed-in user is viewing their
     * own list, which requires userId to be non-null.
     */
    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int viewType) {
        final HeaderItemView headerView = (HeaderItemView) holder.itemView;
        headerView.setType("big_top");
        headerView.setIcon(R.drawable.user_icon_guanzhu);
        headerView.setActionText(context.getString(R.string.followed_find_label), new FollowEmptyClickListener(this));

        if (BaseApplication.getInstance().isLogin() &&
                userId.equals(BaseApplication.getInstance().getCurrentUser().objectId)) {
            headerView.setText(context.getString(R.string.follow_myempty_label));
        } else {
            headerView.setText(context.getString(R.string.follow_friendempty_label));
        }
    }

    @Override
    public void onRetry() {
        loadUsers(false);
    }

    /**
     * Both branches show a retry action. The no-network message appears only when getNetworkType
     * returns exactly the literal compared below; any other value shows the generic laydemo hint.
     */
    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int viewType) {
        final HeaderItemView headerView = (HeaderItemView) holder.itemView;
        String currentNetworkStatus = NetworkUtils.getNetworkType(getContext());
        if (currentNetworkStatus.equals("无网络")) {
            headerView.setType("big_top");
            headerView.setIcon(R.drawable.default_icon);
            headerView.setText(getContext().getString(R.string.network_unavaliable_label));
            headerView.setActionText(getContext().getString(R.string.retry_label), new FollowRetryListener(this));
        } else {
            headerView.setType("big_top");
            headerView.setIcon(R.drawable.laydemo);
            headerView.setText(getContext().getString(R.string.laydemo_hint));
            headerView.setActionText(getContext().getString(R.string.retry_label), new FollowErrorRetryListener(this));
        }
    }

    /**
     * Requests page + 1; for example, page 2 sends 3. Unlike loadUsers, it never changes the
     * display mode.
     */
    @Override
    public void onLoadMore() {
        if (loading) return;

        loading = true;

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("userid", userId);
        params.put("page", page + 1);

        ParseCloud.callFunctionInBackground("followUserList", params, new FollowMoreLoadCallback(this));
    }

    /**
     * Zero until the first page arrives, since users stays null until addUsers receives a non-null
     * list.
     */
    @Override
    public int getDataCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * annotated fields from the row view in the constructor.
     */
    public class UserFollowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_avatar)
        CircleImageView userAvatar;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_sex)
        ImageView userSex;
        @Bind(R.id.create_time)
        TextView time;
        @Bind(R.id.wall_follow_btn)
        FollowBtn followBtn;

        public UserFollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
