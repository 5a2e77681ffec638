/*
 * Holds one grid cell's views: the picture, the selection overlay and the selection icon. They are
 * found once by id so bindItem can update them without repeated lookups.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import me.picbox.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    View selectMark;
    ImageView selectIcon;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = (ImageView)itemView.findViewById(R.id.image);
        selectMark = itemView.findViewById(R.id.select_mark);
        selectIcon = (ImageView)itemView.findViewById(R.id.selectIcon9);
    }
}
