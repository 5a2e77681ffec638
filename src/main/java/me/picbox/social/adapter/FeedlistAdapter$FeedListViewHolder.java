/*
 * Holds the subviews of one feed list row and sizes its images once the views are found. The
 * constructor binds the annotated fields through ButterKnife. It then forces each child of the
 * thumbnail strip to a square of the adapter's feedPicSize, and the main image to a square of its
 * imageSize. Both sizes are read from the adapter, so they must already be computed when the
 * holder is built, as createItemHolder does.
 */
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

import me.picbox.R;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;
import me.picbox.view.SquaredFrameLayout;

class FeedlistAdapter$FeedListViewHolder
        extends RecyclerView.ViewHolder {
    @Nullable
    @Bind({
            R.id.user_avatar
    })
    CircleImageView userAvatar;
    @Nullable
    @Bind({
            R.id.user_name
    })
    TextView userName;
    @Nullable
    @Bind({
            R.id.user_sex
    })
    ImageView userSex;
    @Nullable
    @Bind({
            R.id.create_time
    })
    TextView createTime;
    @Nullable
    @Bind({
            R.id.wall_follow_btn
    })
    FollowBtn followBtn;
    @Nullable
    @Bind({
            R.id.stateContent
    })
    TextView stateContent;
    @Nullable
    @Bind({
            R.id.stateImage
    })
    ImageView stateImage;
    @Nullable
    @Bind({
            R.id.detailBtn
    })
    Button detailBtn;
    @Nullable
    @Bind({
            R.id.favoriteBtn
    })
    ImageButton favoriteBtn;
    @Nullable
    @Bind({
            R.id.commendBtn
    })
    ImageButton commendBtn;
    @Nullable
    @Bind({
            R.id.shareBtn
    })
    ImageButton shareBtn;
    @Nullable
    @Bind({
            R.id.deleteBtn
    })
    ImageButton deleteBtn;
    @Nullable
    @Bind({
            R.id.stateLikeView
    })
    View stateLikeView;
    @Nullable
    @Bind({
            R.id.stateLikeImageView
    })
    ImageView stateLikeImageView;
    @Nullable
    @Bind({
            R.id.stateCenter
    })
    SquaredFrameLayout stateCenter;
    @Nullable
    @Bind({
            R.id.feedPics
    })
    LinearLayout feedPics;
    @Nullable
    @Bind({
            R.id.toolsLayout
    })
    LinearLayout toolsLayout;
    @Nullable
    @Bind({
            R.id.stateCheckView
    })
    LinearLayout stateCheckView;
    @Nullable
    @Bind({
            R.id.stateCheckImageView
    })
    ImageView stateCheckImageView;
    @Nullable
    @Bind({
            R.id.stateCheckTitle
    })
    TextView stateCheckTitle;
    @Nullable
    @Bind({
            R.id.line
    })
    View line;
    /**
     * The owning adapter, read here for imageSize and feedPicSize.
     */
    final FeedlistAdapter adapter;

    public FeedlistAdapter$FeedListViewHolder(FeedlistAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // Binding must come first: until it runs every annotated field is null, and the sizing
        // below reads feedPics and stateImage.
        ButterKnife.bind(this, v);
        // feedPics is skipped when the layout lacks it. Otherwise each child becomes feedPicSize
        // by feedPicSize pixels, for example 340 by 340.
        if (this.feedPics != null) {
            for (int i = 0; i < this.feedPics.getChildCount(); i++) {
                this.feedPics.getChildAt(i).getLayoutParams().height = this.adapter.feedPicSize;
                this.feedPics.getChildAt(i).getLayoutParams().width = this.adapter.feedPicSize;
            }
        }
        // stateImage has no null check, so every layout used with this holder must contain it.
        this.stateImage.getLayoutParams().width = this.adapter.imageSize;
        this.stateImage.getLayoutParams().height = this.adapter.imageSize;
    }
}
