/*
 * Row holder for the fans list: it holds one row's avatar, name, sex, time and follow button, plus
 * its owning adapter.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;

public class UserFansListAdapter$UserFansViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.user_avatar)
    CircleImageView userAvatar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_sex)
    ImageView userSex;
    @Bind(R.id.create_time)
    TextView time;
    @Bind(R.id.follow_btn)
    FollowBtn followBtn;
    final UserFansListAdapter adapter;

    public UserFansListAdapter$UserFansViewHolder(UserFansListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills the annotated fields from itemView; bindItem reads them, so a holder can only be
        // used after this runs.
        ButterKnife.bind(this, itemView);
    }
}
