/*
 * Holds the views of one new-follower row, bound by ButterKnife in the constructor, including a
 * FollowBtn that bindItemHolder ties to the follower.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.view.FollowBtn;

class MsgNewFansViewHolder extends RecyclerView.ViewHolder {
	/**
	 * The owning adapter; the binding code shown never reads this field.
	 */
	final MsgNewFansListAdapter adapter;

	@Bind(R.id.user_avatar) 
	ImageView userAvatar;
	@Bind(R.id.user_name)
	TextView userName;
	
	@Bind(R.id.createTime) 
	TextView createTime;
	
	@Bind(R.id.follow_btn) 
	FollowBtn followBtn;
	
	@Bind(R.id.user_sex) 
	ImageView userSex;
	
	
	public MsgNewFansViewHolder(MsgNewFansListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
	}

}
