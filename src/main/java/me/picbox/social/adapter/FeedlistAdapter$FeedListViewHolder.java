package me.picbox.social.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;
import me.picbox.view.SquaredFrameLayout;

class FeedlistAdapter$FeedListViewHolder
        extends RecyclerView.ViewHolder {
    @Nullable
    @Bind({
            2131558510
    })
    CircleImageView userAvatar;
    @Nullable
    @Bind({
            2131558513
    })
    TextView userName;
    @Nullable
    @Bind({
            2131558514
    })
    ImageView userSex;
    @Nullable
    @Bind({
            2131558420
    })
    TextView createTime;
    @Nullable
    @Bind({
            2131558432
    })
    FollowBtn followBtn;
    @Nullable
    @Bind({
            2131558489
    })
    TextView stateContent;
    @Nullable
    @Bind({
            2131558490
    })
    ImageView stateImage;
    @Nullable
    @Bind({
            2131558422
    })
    Button detailBtn;
    @Nullable
    @Bind({
            2131558429
    })
    ImageButton favoriteBtn;
    @Nullable
    @Bind({
            2131558417
    })
    ImageButton commendBtn;
    @Nullable
    @Bind({
            2131558475
    })
    ImageButton shareBtn;
    @Nullable
    @Bind({
            2131558421
    })
    ImageButton deleteBtn;
    @Nullable
    @Bind({
            2131558492
    })
    View stateLikeView;
    @Nullable
    @Bind({
            2131558491
    })
    ImageView stateLikeImageView;
    @Nullable
    @Bind({
            2131558485
    })
    SquaredFrameLayout stateCenter;
    @Nullable
    @Bind({
            2131558735
    })
    LinearLayout feedPics;
    @Nullable
    @Bind({
            2131558733
    })
    LinearLayout toolsLayout;
    @Nullable
    @Bind({
            2131558488
    })
    LinearLayout stateCheckView;
    @Nullable
    @Bind({
            2131558486
    })
    ImageView stateCheckImageView;
    @Nullable
    @Bind({
            2131558487
    })
    TextView stateCheckTitle;
    @Nullable
    @Bind({
            2131558736
    })
    View line;
    /**
     * Read in the constructor for imageSize and feedPicSize, so the adapter must compute both
     * before creating a holder.
     */
    final FeedlistAdapter adapter;

    public FeedlistAdapter$FeedListViewHolder(FeedlistAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        ButterKnife.bind(this, v);
        // Forces each grid cell to feedPicSize on both sides, so the cells stay square at one
        // third of the usable width.
        if (this.feedPics != null) {
            for (int i = 0; i < this.feedPics.getChildCount(); i++) {
                this.feedPics.getChildAt(i).getLayoutParams().height = this.adapter.feedPicSize;
                this.feedPics.getChildAt(i).getLayoutParams().width = this.adapter.feedPicSize;
            }
        }
        // stateImage is used without a null check, so every row layout must contain it.
        this.stateImage.getLayoutParams().width = this.adapter.imageSize;
        this.stateImage.getLayoutParams().height = this.adapter.imageSize;
    }
}
