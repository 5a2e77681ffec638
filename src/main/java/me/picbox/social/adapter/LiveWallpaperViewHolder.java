/*
 * Holds one live wallpaper row and, on construction, binds its views and sizes the preview image.
 * It also writes the row size into the shared adapter fields that bindItemHolder later passes to
 * Picasso's resize.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;

/**  动态壁纸列表条目的View持有者 */
class LiveWallpaperViewHolder extends RecyclerView.ViewHolder {
	final LwpListAdapter adapter;

	@Bind(R.id.lwp_preview_img) ImageView lwpPreviewImg;
	@Bind(R.id.lwp_title) TextView	lwpTitle;
	@Bind(R.id.lwp_score) RatingBar	lwpScore;


	public LiveWallpaperViewHolder(LwpListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
		// Every new holder recomputes the same adapter-wide size: screen width minus 16dp. For
		// example, a 1080px screen at 3x density gives 1080 - 48 = 1032px wide and 516px high
		// (2:1).
		adapter.itemWidth = DisplayUtils.getScreenWidth(adapter.context4) - DisplayUtils.dpToPx(adapter.context4, 16);
		adapter.itemHeight = adapter.itemWidth / 2;
		// Setting the layout params here fixes the preview box before any bitmap arrives, so a row
		// keeps its height while its image is still loading.
		lwpPreviewImg.getLayoutParams().height = adapter.itemHeight;
		lwpPreviewImg.getLayoutParams().width = adapter.itemWidth;
	}

	
	
}
