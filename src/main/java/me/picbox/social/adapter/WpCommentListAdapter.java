/*
 * Shows the comments on one wallpaper, fetched from the Parse cloud function wpCommentList.
 * loadComments asks for the first batch and onLoadMore asks for page + 1; each sends the desired
 * wallpaper size and the wallpaper id, and hands results to CommentListCallback or
 * CommentPageCallback. The shared loading flag makes either call return at once while it is true.
 * Comments collect through addComments, and the base HeaderFooterListAdapter drives row creation,
 * binding, retry and the error view.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import me.picbox.social.model.Comment;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.CircleImageView;
import me.picbox.view.HeaderItemView;

/**
 * 评论列表
 */
public class WpCommentListAdapter extends HeaderFooterListAdapter {

    public static final String TAG = "WpCommentListAdapter";
    protected List<Comment> comments;
    /**
     * Last loaded page. It must be non-null before onLoadMore, which unboxes it to send page + 1;
     * for example, 1 becomes 2.
     */
    protected Integer page;

    /**
     * Set true when a request goes out; while it is true, loadComments and onLoadMore do nothing.
     */
    boolean loading = false;
    private String wallpaperId;


    public WpCommentListAdapter(Context context, String wallpaperId) {
        super(context, null, null, new HeaderItemView(context));
        this.wallpaperId = wallpaperId;
    }

    /**
     * Null input is ignored. The first list is adopted as is rather than copied, and later pages
     * are added to it. An addAll failure is swallowed and logged only when AppConfig.DebugFlags is
     * set.
     */
    public void addComments(List<Comment> comments) {
        if (comments != null) {
            try {
                if (this.comments == null) {
                    this.comments = comments;
                } else {
                    this.comments.addAll(comments);
                }
            } catch (Exception e) {
                if(AppConfig.DebugFlags) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * comment.user must be non-null because its name, sex and avatar are read directly. createdAt
     * is shown exactly as received, with no formatting, and the sex icon is selected only for
     * SEX_MALE.
     */
    public void bindComment(WpCommentViewHolder holder, int position) {
        Comment comment = comments.get(position);

        holder.userContent.setText(comment.content);
        holder.createTime.setText(comment.createdAt);
        holder.userName.setText(comment.user.name);
        holder.userSex.setSelected(comment.user.sex == User.SEX_MALE);

        Picasso.with(getContext())
                .load(comment.user.avatar)
                .into(holder.userAvatar);
    }

    /**
     * With reload false, the adapter enters MODE_LOADING before the request. With reload true, the
     * current display stays while the batch is fetched without a page number.
     */
    public void loadComments(boolean reload) {
        if (loading) return;

        if (!reload) {
            setMode(MODE_LOADING);
        }

        loading = true;

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("wid", wallpaperId);

        ParseCloud.callFunctionInBackground("wpCommentList", params, new CommentListCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((WpCommentViewHolder) holder, position);
    }

    public WpCommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.social_comment_item, parent, false);

        return new WpCommentViewHolder(itemView);
    }

    /**
     * Retry always goes through loadComments(false), so the loading mode is shown again.
     */
    @Override
    public void onRetry() {
        loadComments(false);
    }

    /**
     * The no-network icon and text appear only when getNetworkType returns exactly the literal
     * compared below; any other result shows the laydemo hint. Both branches offer a retry action
     * through their own listener.
     */
    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int viewType) {
        final HeaderItemView headerView = (HeaderItemView) holder.itemView;
        String currentNetworkStatus = NetworkUtils.getNetworkType(getContext());
        if (currentNetworkStatus.equals("无网络")) {
            headerView.setType("big_top");
            headerView.setIcon(R.drawable.default_icon);
            headerView.setText(getContext().getString(R.string.network_unavaliable_label));
            headerView.setActionText(getContext().getString(R.string.retry_label), new CommentNetworkRetryListener(this));
        } else {
            headerView.setType("big_top");
            headerView.setIcon(R.drawable.laydemo);
            headerView.setText(getContext().getString(R.string.laydemo_hint));
            headerView.setActionText(getContext().getString(R.string.retry_label), new CommentErrorRetryListener(this));
        }
    }

    @Override
    public void onLoadMore() {
        if (loading) return;

        loading = true;

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        params.put("wid", wallpaperId);
        params.put("page", page + 1);

        ParseCloud.callFunctionInBackground("wpCommentList", params, new CommentPageCallback(this));
    }

    /**
     * Zero until addComments first receives a non-null list.
     */
    @Override
    public int getDataCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter. ButterKnife.bind in the
     * constructor fills the annotated fields.
     */
    public static class WpCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_avatar)
        CircleImageView userAvatar;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_sex)
        ImageView userSex;
        @Bind(R.id.create_time)
        TextView createTime;
        @Bind(R.id.txt_user_content)
        TextView userContent;

        public WpCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
