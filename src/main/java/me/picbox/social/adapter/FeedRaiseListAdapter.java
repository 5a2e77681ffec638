/*
 * Feeds a RecyclerView with the users who raised a feed or a wallpaper, on top of
 * HeaderFooterListAdapter. loadRaises fetches the first page and onLoadMore the next, each through
 * a Parse cloud function. The reply goes to a first-page or next-page callback built around this
 * adapter. While the loading flag is set, further load calls send nothing. Replies are merged by
 * addRaises, and bindRaise fills each row with the user's avatar, name, time, sex and follow
 * button.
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

import me.picbox.R;
import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Raise;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class FeedRaiseListAdapter extends HeaderFooterListAdapter {
	public static final String TAG = "FeedRaiseListAdapter";

	/**
	 * Null until the first page arrives; getDataCount reports 0 while it is null.
	 */
	protected List<Raise> raises;
	/**
	 * Number of the last page loaded. onLoadMore sends page + 1, which unboxes this field, so it
	 * must be set before that call.
	 */
	protected Integer page;

	private LayoutInflater inflater;

	private String wallpaperId;
	private String feedId;

	boolean loading = false;

	/**
	 * No header view is passed, only a HeaderItemView footer. Only one of feedId and wallpaperId
	 * is set.
	 */
	public FeedRaiseListAdapter(Context context, String id, boolean isWallpaper) {
		super(context, null, null, new HeaderItemView(context));
		if(isWallpaper)
			this.wallpaperId = id;
		else
			this.feedId = id;
		// The inflater comes from the constructor's context and is reused for every row.
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The first non-null list becomes the backing list itself, and later lists are appended to it.
	 * A null list is ignored, exceptions are logged only when DebugFlags is on, and no change
	 * notification is sent.
	 */
	public void addRaises(List<Raise> raises) {
		if (raises != null) {
			try {
				if (this.raises == null) {
					this.raises = raises;
				} else {
					this.raises.addAll(raises);
				}
			} catch (Exception e) {
				if (AppConfig.DebugFlags)
					Log.e(TAG, e.getMessage(), e);
			}

		}
	}

	@Override
	public int getDataCount() {
		return raises == null ? 0 : raises.size();
	}

	/**
	 * Fills one row from raises at position, which must be below getDataCount. The avatar click
	 * listener receives the user rather than the raise.
	 */
	public void bindRaise(FeedRaiseListAdapter$RaiseUserViewHolder holder, int position) {
		Raise item = raises.get(position);
		User user = item.user;
		Picasso.with(getContext()).load(user.avatar)
				.placeholder(R.drawable.ic_avatar_placeholder).into(holder.userAvatar);
		holder.userAvatar.setOnClickListener(new FeedRaiseUserClickListener(this,
				user));

		holder.userName.setText(user.name);
		holder.time.setText(item.createdAt(getContext().getString(
				R.string.feed_time_format, "yyyy-MM-dd HH:mm:ss")));
		
		// The follow button gets the context and user, so it can show that user's follow state.
		holder.followBtn.bindUser(getContext(), user);
		
		// Selected means male; any other sex value leaves the icon unselected.
		holder.userSex.setSelected(user.sex == User.SEX_MALE);

	}

	/**
	 * Loads the first page of raises.
	 */
	public void loadRaises(boolean isResume) {
		if (!loading) {
			// A resume keeps the current mode while the first page reloads.
			if(!isResume)
            	this.setMode(MODE_LOADING);
			loading = true;
			Map<String, Object> params = new HashMap<String, Object>();
	        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
	        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
	        // A null feedId means the adapter serves a wallpaper, which switches both the id key
	        // and the cloud function name.
	        if(feedId == null) { params.put("wid", wallpaperId); } 
	        else { params.put("feedid", feedId); }
			ParseCloud.callFunctionInBackground(feedId == null ? "wpRaiseList"
					: "feedRaiseList", params,
					new RaiseListFirstPageCallback(this));
		}
	}

	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		return createRaiseHolder(parent, viewType);
	}

	@Override
	public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
		FeedRaiseListAdapter$RaiseUserViewHolder viewHolder = (FeedRaiseListAdapter$RaiseUserViewHolder) holder;
		bindRaise(viewHolder, position);
	}

	public FeedRaiseListAdapter$RaiseUserViewHolder createRaiseHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.feed_raise_user_item, parent, false);
		return new FeedRaiseListAdapter$RaiseUserViewHolder(this, view);
	}

	@Override
	public void onRetry() {
		// Retry restarts from the first page and shows the loading mode.
		loadRaises(false);
	}

	@Override
	public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
		HeaderItemView itemview = (HeaderItemView) holder.itemView;
		// "无网络" is the network type reported when there is no connection
		if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
			// Both cases use the big_top layout, but each has its own icon, text and retry
			// listener.
			itemview.setType("big_top");
			itemview.setIcon(R.drawable.ic_no_network);
			itemview.setText(getContext().getString(R.string.no_network_notice));
			itemview.setActionText(
					getContext().getString(R.string.retry_action),
					new RaiseRetryClickListener(this));
		} else {
			itemview.setType("big_top");
			itemview.setIcon(R.drawable.ic_load_failure);
			itemview.setText(getContext().getString(
					R.string.load_failure_notice));
			itemview.setActionText(getContext().getString(R.string.retry_action),
					new RaiseReloadClickListener(this));
		}
	}

	/**
	 * Differs from loadRaises by the extra page parameter and RaiseListNextPageCallback, and it
	 * leaves the mode unchanged. With page 1, for example, the request asks for page 2.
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
			ParseCloud
					.callFunctionInBackground(
							feedId == null ? "wpRaiseList"
									: "feedRaiseList",
							params, new RaiseListNextPageCallback(this));
		}
	}
}
