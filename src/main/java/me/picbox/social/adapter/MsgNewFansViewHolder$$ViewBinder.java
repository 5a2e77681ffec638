/*
 * Binds the five views of a new-follower row (avatar, name, time, follow button, sex icon) onto a
 * MsgNewFansViewHolder by id, and nulls them on unbind.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class MsgNewFansViewHolder$$ViewBinder<T extends MsgNewFansViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.userAvatar = finder.castView((View) finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'"), R.id.user_avatar, "field 'userAvatar'");
		target.userName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
		target.createTime = finder.castView((View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'"), R.id.createTime, "field 'createTime'");
		// castView yields a FollowBtn here, so the layout's follow_btn must be a FollowBtn or
		// binding fails with the quoted field name.
		target.followBtn = finder.castView((View) finder.findRequiredView(source, R.id.follow_btn, "field 'followBtn'"), R.id.follow_btn, "field 'followBtn'");
		target.userSex = finder.castView((View) finder.findRequiredView(source, R.id.user_sex, "field 'userSex'"), R.id.user_sex, "field 'userSex'");
	}

	@Override
	public void unbind(T target) {
		// All five fields are reset, so the holder holds no views after unbinding.
		target.userAvatar = null;
		target.userName = null;
		target.createTime = null;
		target.followBtn = null;
		target.userSex = null;
	}
}
