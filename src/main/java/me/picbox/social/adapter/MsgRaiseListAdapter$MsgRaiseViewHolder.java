/*
 * Row holder for the raise message list: it keeps one inflated row's avatar, name, time, feed
 * image and sex views, plus the adapter that created it.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import me.picbox.R;

class MsgRaiseListAdapter$MsgRaiseViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.user_avatar)
    ImageView userAvatar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.create_time)
    TextView createTime;
    @Bind(R.id.feed_image_view)
    ImageView feedImageView;
    @Bind(R.id.user_sex)
    ImageView userSex;
    final MsgRaiseListAdapter adapter;

    public MsgRaiseListAdapter$MsgRaiseViewHolder(MsgRaiseListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills the annotated fields from itemView; until this runs, every view field is null.
        ButterKnife.bind(this, itemView);
    }
}
