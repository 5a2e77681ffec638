package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Views of one raise_msg_item row. ButterKnife.bind fills the fields in the constructor, so they
 * are unusable before it runs.
 */
class MsgRaiseListAdapter$MsgRaiseViewHolder extends RecyclerView.ViewHolder {
    @Bind(2131558510)
    ImageView userAvatar;
    @Bind(2131558513)
    TextView userName;
    @Bind(2131558420)
    TextView createTime;
    @Bind(2131558430)
    ImageView feedImageView;
    @Bind(2131558514)
    ImageView userSex;
    final MsgRaiseListAdapter adapter;

    public MsgRaiseListAdapter$MsgRaiseViewHolder(MsgRaiseListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
