/*
 * Lists the user's comment messages in a header/footer RecyclerView, fetched from the Parse cloud
 * function commentMsgList. loadComments asks for the first page and onLoadMore asks for
 * currentPage + 1; both start a request only while loading is false, and both hand this adapter to
 * their callbacks. Fetched lists are appended through addComments and read back through getItem
 * and getDataCount. bindEmptyView and bindErrorView fill a HeaderItemView for the empty and failed
 * states, each with an action listener.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import me.picbox.social.model.FeedCommentMsg;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class MsgCommentListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

	public static final String TAG	= "RaiseMsgListAdapter";

	/**
	 * Null until addComments first receives a non-null list; that first list is adopted itself, so
	 * later appends also change the caller's list.
	 */
	protected List<FeedCommentMsg> comments;
	/**
	 * Unboxed in onLoadMore, so it must be set before the first load-more or that call throws.
	 */
	protected Integer currentPage;
	/**
	 * Set true when a request starts; while it is true, both loadComments and onLoadMore do
	 * nothing.
	 */
	boolean loading=false;
	Context context5;
	/**
	 * Edge length in pixels of the square feed thumbnail, read from tile_img_size when a holder is
	 * created.
	 */
	private int feedImageSize;
	
	public MsgCommentListAdapter(Context context) {
		super(context, null, new HeaderItemView(context), new HeaderItemView(context));
		context5=context;
	}

	public void addComments(List<FeedCommentMsg> toCopy) {
		// Exceptions while appending (for example an unmodifiable first list) are swallowed, and
		// are logged only when DebugFlags is on.
		try {
			if (toCopy != null) {
				if (this.comments == null) this.comments = toCopy;
				else this.comments.addAll(toCopy);
			}
		} catch (Exception e) {
			if (AppConfig.DebugFlags) Log.e(TAG, e.getMessage(), e);
		}
	}

	public void loadComments(boolean quiet) {
		if(loading==false) {
			// A quiet load skips setMode(MODE_LOADING) and leaves the list's current state on screen.
			if(!quiet) {
				this.setMode(MODE_LOADING);
			}
			loading=true;
			Map<String, Object> query=new HashMap<String, Object>();
			// The query carries the device's desired wallpaper size and no page key, unlike the
			// one built in onLoadMore.
			query.put("width",  BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
			query.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
		    ParseCloud.callFunctionInBackground("commentMsgList", query, new MsgCommentListCallback(this));
			
		}

	}

	// ---------------------------------------------------------------------------------------------------------
	// 必须实现的函数
	// ---------------------------------------------------------------------------------------------------------
	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_message_comment, parent, false);
		feedImageSize = getContext().getResources().getDimensionPixelSize(R.dimen.tile_img_size);
		return new MsgCommentListViewHolder(this, view);
	}

	@Override
	public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final FeedCommentMsg request = getItem(position);
		MsgCommentListViewHolder itemView = (MsgCommentListViewHolder) viewHolder;

		// Picasso replaces any earlier request on the same recycled ImageView, so a fast scroll
		// does not leave a stale avatar in the row.
		Picasso.with(getContext()).load(request.user.avatar).into(itemView.userAvatar);
		itemView.userAvatar.setOnClickListener(new MsgCommentUserClickListener(this, request));
		itemView.userName.setText(request.user.name);
		itemView.createTime.setText(request.createdAt(getContext().getString(R.string.time_yesterday)));
		// Selected is true only for SEX_MALE; every other value shows the unselected state.
		itemView.userSex.setSelected(request.user.sex == User.SEX_MALE);
		
		// The feed thumbnail is center-cropped to a feedImageSize square; bindItemHolder runs
		// after createItemHolder, so that size is already set.
		Picasso.with(getContext()).load(request.feed.wallpaper.smallImg).resize(feedImageSize,feedImageSize).centerCrop().into(itemView.feedImageView);
		itemView.feedImageView.setOnClickListener(new MsgCommentWallpaperClickListener(this, request));
		itemView.userContent.setText(request.content);

	}

	@Override
	public void bindEmptyView(RecyclerView.ViewHolder viewHolder, int position) {
		HeaderItemView view = ((HeaderItemView) viewHolder.itemView);
		view.setType("small_top");
		view.setIcon(R.drawable.img_empty_medal);
		view.setText(context5.getString(R.string.msg_comment_empty_hint));
		// The empty state offers a retry action handled by MsgCommentEmptyClickListener.
		view.setActionText(context5.getString(R.string.retry), new MsgCommentEmptyClickListener(this));
	}

	@Override
	public void onRetry() {
		loadComments(false);
	}

	@Override
	public void bindErrorView(RecyclerView.ViewHolder viewHolder, int position) {
		HeaderItemView itemView = (HeaderItemView) viewHolder.itemView;
		// One fixed network-type value selects the first look; every other value falls to the
		// second. Both branches use the same type and action text, and differ only in icon,
		// message and listener.
		if (NetworkUtils.getNetworkType(this.getContext()).equals("\u65e0\u7f51\u7edc")) {
			itemView.setType("big_top");
			itemView.setIcon(R.drawable.img_empty_deadroad);
			itemView.setText(this.getContext().getString(R.string.msg_err_notnet));
			itemView.setActionText(this.getContext().getString(R.string.notnet_setting), new MsgCommentRetryClickListener(this));
		} else {
			itemView.setType("big_top");
			itemView.setIcon(R.drawable.img_err_toofast);
			itemView.setText(this.getContext().getString(R.string.msg_err_footer_to));
			itemView.setActionText(this.getContext().getString(R.string.notnet_setting), new MsgCommentFooterClickListener(this));
		}
	}

	/**
	 * Returns null when nothing is loaded; otherwise List.get, which throws for a position outside
	 * the list.
	 */
	public FeedCommentMsg getItem(int location) {
		if (comments == null) return null;
		return comments.get(location);
	}

	
	@Override
	public int getDataCount() {
		return (comments == null) ? 0 : comments.size();
	}

	@Override
	public void onLoadMore() {
		// Unlike loadComments, this never switches to MODE_LOADING and always sends a page key;
		// for example, currentPage 2 requests page 3.
		if(loading==false) {
			loading=true;
			Map<String, Object> query=new HashMap<String, Object>();
			query.put("width",  BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
			query.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
			query.put("page",   currentPage + 1);
		    ParseCloud.callFunctionInBackground("commentMsgList", query, new MsgCommentLoadMoreCallback(this));
			
		}
		
	}

}
