/*
 * Holds the views of one row listing a user who raised a feed or wallpaper. ButterKnife fills them
 * from their @Bind ids when the holder is built.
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

public class FeedRaiseListAdapter$RaiseUserViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.user_avatar)
        CircleImageView userAvatar;

        @Bind(R.id.user_name)
        TextView userName;

        @Bind(R.id.user_sex)
        ImageView userSex;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.follow_btn)
        FollowBtn followBtn;

        final FeedRaiseListAdapter adapter;

        /**
         * Binding runs in the constructor right after super. Every annotated field is therefore
         * set before bindRaise reads it.
         */
        public FeedRaiseListAdapter$RaiseUserViewHolder(FeedRaiseListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
}
