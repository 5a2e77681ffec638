/*
 * Row holder for the system message list: it binds the row's views and then sizes them from the
 * adapter's itemWidth. The adapter's constructor computes itemWidth, so it must have run before
 * any holder is built.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;

class MsgSystemListAdapter$MsgSystemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.title) TextView title;
    @Bind(R.id.core_imageView) ImageView core_imageView;
    @Bind(R.id.content) TextView content;
    @Bind(R.id.create_time) TextView createTime;
    @Bind(R.id.line) View line;
    final MsgSystemListAdapter adapter;

    public MsgSystemListAdapter$MsgSystemViewHolder(MsgSystemListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        // The cast needs the image's parent to be a LinearLayout. The height is width / 1.5,
        // truncated to an int; for example, an itemWidth of 936 gives a height of 624.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)core_imageView.getLayoutParams();
        layoutParams.width = adapter.itemWidth ;
        layoutParams.height = (int)(adapter.itemWidth   / 1.5);
        core_imageView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams)line.getLayoutParams();
        // The divider is forced to one pixel tall, and its parent must also be a LinearLayout for
        // the cast above.
        lineParams.height =1;
        line.setLayoutParams(lineParams);
    }
}
