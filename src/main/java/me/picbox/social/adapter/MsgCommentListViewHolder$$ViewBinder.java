/*
 * Binds the six views of a comment message row (avatar, name, time, feed image, content, sex icon)
 * onto a MsgCommentListViewHolder by id, and nulls them on unbind.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class MsgCommentListViewHolder$$ViewBinder<T extends MsgCommentListViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// castView casts the found view to the field's declared type, so a layout view of the
		// wrong class fails here, naming the field.
		target.userAvatar = finder.castView((View) finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'"), R.id.user_avatar, "field 'userAvatar'");
		target.userName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
		target.createTime = finder.castView((View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'"), R.id.createTime, "field 'createTime'");
		target.feedImageView = finder.castView((View) finder.findRequiredView(source, R.id.feed_imgView, "field 'feedImageView'"), R.id.feed_imgView, "field 'feedImageView'");
		target.userContent = finder.castView((View) finder.findRequiredView(source, R.id.user_content, "field 'userContent'"), R.id.user_content, "field 'userContent'");
		// userSex is an ImageView whose selected state bindItemHolder sets from the user's sex.
		target.userSex = finder.castView((View) finder.findRequiredView(source, R.id.user_sex, "field 'userSex'"), R.id.user_sex, "field 'userSex'");
	}

	@Override
	public void unbind(T target) {
		// Unbind resets all six fields so the holder keeps no references to the row's views after
		// it is released.
		target.userAvatar = null;
		target.userName = null;
		target.createTime = null;
		target.feedImageView = null;
		target.userContent = null;
		target.userSex = null;
	}
}
