/*
 * Holds the views of one comment message row, bound by ButterKnife in the constructor, and keeps
 * the adapter that created it.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;

class MsgCommentListViewHolder extends RecyclerView.ViewHolder {
	/**
	 * The owning adapter; the binding code shown reads the views through it and never reads this
	 * field.
	 */
	final MsgCommentListAdapter adapter;

	@Bind(R.id.user_avatar) 
	ImageView userAvatar;
	@Bind(R.id.user_name) 
	TextView userName;
	
	@Bind(R.id.createTime) 
	TextView createTime;
	@Bind(R.id.feed_imgView) 
	ImageView feedImageView;
	
	@Bind(R.id.user_content) 
	TextView userContent;
	
	@Bind(R.id.user_sex) 
	ImageView userSex;
	
	
	public MsgCommentListViewHolder(MsgCommentListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
	}

}
