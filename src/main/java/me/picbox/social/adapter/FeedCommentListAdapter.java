/*
 * Feeds a RecyclerView with the comments of either a feed or a wallpaper, on top of the header,
 * footer and mode handling of HeaderFooterListAdapter. loadComments fetches the first page through
 * a Parse cloud function, and onLoadMore fetches the next one. Both hand the reply to callback
 * objects built around this adapter, and while the loading flag is set, further load calls send
 * nothing. Replies reach the list through addComments, while addComment inserts one new comment
 * with an insert notification. createCommentHolder builds the rows and bindComment fills them,
 * also recording the furthest position shown.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.parse.ParseCloud;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

import me.picbox.R;
import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Comment;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class FeedCommentListAdapter extends HeaderFooterListAdapter {

	public static final String TAG = "FeedCommentListAdapter";

	/**
	 * Null until the first page or single comment arrives; getDataCount reports 0 while it is
	 * null.
	 */
	protected List<Comment> comments;
	/**
	 * Number of the last page loaded. onLoadMore sends page + 1, which unboxes this field, so it
	 * must be set before that call.
	 */
	protected Integer page;
	private Context context2;
	private Inflater inflater;
	private String feedId;
	private String wallpaperId;

	boolean loading = false;
	private int animDuration = 300;
	private Interpolator interpolator = new LinearInterpolator();
	/**
	 * Highest position bound so far, or -1 before any row is bound; addComment compares requested
	 * positions against it.
	 */
	private int lastAnimatedPosition = -1;

	/**
	 * Both header and footer are HeaderItemView rows, and no initial data is passed. Only one of
	 * feedId and wallpaperId is set, and a null feedId later selects the wallpaper cloud
	 * functions.
	 */
	public FeedCommentListAdapter(Context context, String id, boolean isWallpaper) {
		super(context, null, new HeaderItemView(context), new HeaderItemView(context));
		this.context2 = context;
		if (isWallpaper)
			this.wallpaperId = id;
		else
			this.feedId = id;
	}

	/**
	 * The first non-null list becomes the backing list itself, and later lists are appended to it.
	 * A null list is ignored, and exceptions from addAll are logged only when DebugFlags is on. No
	 * change notification is sent here.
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
				if (AppConfig.DebugFlags)
					Log.e(TAG, e.getMessage(), e);
			}

		}
	}

	public void addComment(int position, Comment item) {
		setMode(MODE_NORMAL);
		
		if (comments == null) {
			comments = new ArrayList<Comment>();
		}
		
		// the last bound position is replaced by the adapter's next insert position
		if(position == lastAnimatedPosition){
			// For example, if rows 0 to 4 were bound, lastAnimatedPosition is 4. An insert
			// requested at 4 then goes to 0, while any other position is used as given.
			position = getNextPosition();
		}
		
		comments.add(position, item);
		notifyItemInserted(position);
	}

	@Override
	public int getDataCount() {
		return comments == null ? 0 : comments.size();
	}

	/**
	 * The next insert position is the top of the list, as the server lists comments newest first.
	 */
	int getNextPosition() {
		return 0;
	}

	/**
	 * Fills one row from comments at position, which must be below getDataCount. Picasso loads the
	 * avatar, showing the placeholder until it arrives.
	 */
	public void bindComment(FeedCommentListAdapter$FeedCommentViewHolder holder, int position) {
		holder.itemView.setClickable(false);

		Comment item = comments.get(position);
		
		Context context = getContext();
		Picasso.with(context).load(item.user.avatar).placeholder(R.drawable.ic_avatar_placeholder)
				.into(holder.userAvatar);

		holder.userAvatar.setOnClickListener(new CommentUserClickListener(this, item));

		holder.userName.setText(item.user.name);
		// createdAt receives the feed_time_format resource, with the pattern passed as its format
		// argument.
		holder.time.setText(item.createdAt(context.getString(R.string.feed_time_format, "yyyy-MM-dd HH:mm:ss")));

		// Selected means male; any other sex value leaves the icon unselected.
		holder.userSex.setSelected(item.user.sex == User.SEX_MALE);

		holder.userContent.setText(item.content);
		
		// The value only moves forward, so scrolling back up leaves it at the furthest row bound.
		if(position > lastAnimatedPosition){
			lastAnimatedPosition = position;
		}
	}
	
	/**
	 * Both animators scale the view from 0 to full size, one per axis.
	 */
	protected Animator[] getAnimators(View view) {
        return new ObjectAnimator[] {
            ObjectAnimator.ofFloat(view, "scaleX", 0, 1),
            ObjectAnimator.ofFloat(view, "scaleY", 0, 1)
        };
    }

	public void loadComments(boolean isResume) {
		if (!loading) {
			// A resume skips setMode(MODE_LOADING), so the current mode stays in place while the first page
			// reloads.
			if(!isResume)
            	this.setMode(MODE_LOADING);
			loading = true;
			Map<String, Object> params = new HashMap<String, Object>();
	        // The desired wallpaper size goes with every request.
	        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
	        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
	        // A null feedId means the adapter serves a wallpaper, which switches both the id key
	        // and the cloud function name.
	        if(feedId == null) { params.put("wid", wallpaperId); } 
	        else { params.put("feedid", feedId); }
			ParseCloud.callFunctionInBackground(feedId == null ? "wpCommentList" : "feedCommentList",
					params, new CommentsLoadCallback(this));
		}
	}

	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		return createCommentHolder(parent, viewType);
	}

	@Override
	public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
		FeedCommentListAdapter$FeedCommentViewHolder viewHolder = (FeedCommentListAdapter$FeedCommentViewHolder) holder;
		bindComment(viewHolder, position);
	}

	public FeedCommentListAdapter$FeedCommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_comment_item, parent,
				false);
		return new FeedCommentListAdapter$FeedCommentViewHolder(this, view);
	}

	@Override
	public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
		// The empty row reuses the HeaderItemView, showing the small_top layout with the
		// empty-comment icon and notice.
		HeaderItemView itemview = (HeaderItemView) holder.itemView;
		itemview.setType("small_top");
		itemview.setIcon(R.drawable.ic_empty_comment);
		itemview.setText(context2.getString(R.string.comment_empty_notice));
	}

	@Override
	public void onRetry() {
		// Retry restarts from the first page and shows the loading mode.
		loadComments(false);
	}

	@Override
	public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
		HeaderItemView itemview = (HeaderItemView) holder.itemView;
		// "无网络" is the network type reported when there is no connection
		if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
			itemview.setType("big_top");
			itemview.setIcon(R.drawable.ic_no_network);
			itemview.setText(context2.getString(R.string.no_network_notice));
			// Both cases use the big_top layout but differ in icon, text and retry listener.
			itemview.setActionText(context2.getString(R.string.retry_action), new RetryClickListener(this));
		} else {
			itemview.setType("big_top");
			itemview.setIcon(R.drawable.ic_load_failure);
			itemview.setText(context2.getString(R.string.load_failure_notice));
			itemview.setActionText(context2.getString(R.string.retry_action),
					new FeedCommentRetryClickListener(this));
		}
	}

	/**
	 * Differs from loadComments by the extra page parameter and FeedCommentPageCallback, and it
	 * leaves the mode unchanged. With page 2, for example, the request asks for page 3.
	 */
	@Override
	public void onLoadMore() {
		if (!loading) {
			loading = true;
			Map<String, Object> params = new HashMap<String, Object>();
	        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
	        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
	        if(feedId == null) { params.put("wid", wallpaperId); } 
	        else { params.put("feedid", feedId); }
			params.put("page", page + 1);
			ParseCloud.callFunctionInBackground(feedId == null ? "wpCommentList" : "feedCommentList",
					params, new FeedCommentPageCallback(this));
		}
	}
}
