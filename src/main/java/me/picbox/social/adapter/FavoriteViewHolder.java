/*
 * Holds one favorite tile's thumbnail, selection overlay and check box, found once per holder so
 * bindFavoriteViewHolder can set image and selection state without repeated lookups.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import me.picbox.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {
	ImageView thumbnail;
	View selectedOverlay;
	ImageView checkBox;

	public FavoriteViewHolder(View itemView) {
		super(itemView);
		thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
		selectedOverlay = itemView.findViewById(R.id.selectedOverlay);
		checkBox = (ImageView) itemView.findViewById(R.id.checkBox);
	}
}
