/*
 * Lists new-follower messages in a header/footer RecyclerView, fetched from the Parse cloud
 * function newFansMsgList. loadFans asks for the first page and onLoadMore asks for currentPage +
 * 1; both start a request only while loading is false, and both give this adapter to their
 * callbacks. Fetched lists are appended with addFans and read through getItem and getDataCount.
 * Each bound row wires a FollowBtn to the follower, and the empty and error states are filled into
 * a HeaderItemView.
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
import me.picbox.social.model.NewFansMsg;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class MsgNewFansListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

	public static final String TAG	= "RaiseMsgListAdapter";

	/**
	 * Null until addFans first receives a non-null list; that first list is adopted itself, so
	 * later appends also grow the caller's list.
	 */
	protected List<NewFansMsg> fans;
	/**
	 * Must be set before onLoadMore runs, which unboxes it to compute the next page.
	 */
	protected Integer currentPage;
	/**
	 * True while a request is outstanding; loadFans and onLoadMore return without a call while it
	 * is set.
	 */
	boolean loading=false;

	
	public MsgNewFansListAdapter(Context context) {
		super(context, null, new HeaderItemView(context), new HeaderItemView(context));
	}

	public void addFans(List<NewFansMsg> toCopy) {
		try {
			if (toCopy != null) {
				if (this.fans == null) this.fans = toCopy;
				else this.fans.addAll(toCopy);
			}
		} catch (Exception e) {
			// Exceptions while appending are swallowed, and are logged only when DebugFlags is on.
			if (AppConfig.DebugFlags) Log.e(TAG, e.getMessage(), e);
		}
	}

	public void loadFans(boolean quiet) {
		if(loading==false) {
			// A quiet load skips setMode(MODE_LOADING) and keeps the current view state.
			if(!quiet) {
				this.setMode(MODE_LOADING);
			}
			loading=true;
			Map<String, Object> query=new HashMap<String, Object>();
			query.put("width",  BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
			query.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
		    // No page key is sent here, unlike onLoadMore.
		    ParseCloud.callFunctionInBackground("newFansMsgList", query, new NewFansListCallback(this));
			
		}

	}

	// ---------------------------------------------------------------------------------------------------------
	// 必须实现的函数
	// ---------------------------------------------------------------------------------------------------------
	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_message_newfans, parent, false);
		return new MsgNewFansViewHolder(this, view);
	}

	@Override
	public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final NewFansMsg request = getItem(position);
		MsgNewFansViewHolder itemView = (MsgNewFansViewHolder) viewHolder;

		Picasso.with(getContext()).load(request.user.avatar).into(itemView.userAvatar);
		
		itemView.userAvatar.setOnClickListener(new NewFansUserClickListener(this, request));
		itemView.userName.setText(request.user.name);
		// Selected only for SEX_MALE; every other value leaves the icon unselected.
		itemView.userSex.setSelected(request.user.sex == User.SEX_MALE);

		itemView.createTime.setText(request.createdAt(getContext().getString(R.string.time_yesterday)));
		
		// bindUser hands the follower to the follow button, so a recycled row's button is rebound
		// to the current user on each bind.
		itemView.followBtn.bindUser(getContext(), request.user);
	
	}

	@Override
	public void bindEmptyView(RecyclerView.ViewHolder viewHolder, int position) {
		HeaderItemView view = ((HeaderItemView) viewHolder.itemView);
		view.setType("small_top");
		view.setIcon(R.drawable.img_empty_whale);
		view.setText(getContext().getString(R.string.msg_newfans_empty_hint));
		// Unlike the comment list, the empty state offers a share action rather than a retry.
		view.setActionText(getContext().getString(R.string.share), new NewFansEmptyClickListener(this));
	}

	@Override
	public void onRetry() {
		loadFans(false);
	}

	@Override
	public void bindErrorView(RecyclerView.ViewHolder viewHolder, int position) {
		HeaderItemView itemView = (HeaderItemView) viewHolder.itemView;
		// One fixed network-type value picks the first look; every other value takes the second,
		// which uses a different icon, message and listener.
		if (NetworkUtils.getNetworkType(this.getContext()).equals("\u65e0\u7f51\u7edc")) {
			itemView.setType("big_top");
			itemView.setIcon(R.drawable.img_empty_deadroad);
			itemView.setText(this.getContext().getString(R.string.msg_err_notnet));
			itemView.setActionText(this.getContext().getString(R.string.notnet_setting), new NewFansFooterClickListener(this));
		} else {
			itemView.setType("big_top");
			itemView.setIcon(R.drawable.img_err_toofast);
			itemView.setText(this.getContext().getString(R.string.msg_err_footer_to));
			itemView.setActionText(this.getContext().getString(R.string.notnet_setting), new NewFansHeaderClickListener(this));
		}
	}

	/**
	 * Null when nothing is loaded; otherwise List.get, which throws for a position outside the
	 * list.
	 */
	public NewFansMsg getItem(int location) {
		if (fans == null) return null;
		return fans.get(location);
	}

	
	@Override
	public int getDataCount() {
		return (fans == null) ? 0 : fans.size();
	}

	@Override
	public void onLoadMore() {
		// Never switches to MODE_LOADING and always sends a page key; with currentPage 1 it
		// requests page 2.
		if(loading==false) {
			loading=true;
			Map<String, Object> query=new HashMap<String, Object>();
			query.put("width",  BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
			query.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
			query.put("page",   currentPage + 1);
		    ParseCloud.callFunctionInBackground("newFansMsgList", query, new NewFansLoadMoreCallback(this));
			
		}
		
	}

}
