/*
 * Adapts a paged LwpListData of live wallpapers to a RecyclerView, with a blank spacer header
 * above the rows. createItemHolder inflates one row layout per item, and each new
 * LiveWallpaperViewHolder writes itemWidth and itemHeight, which bindItemHolder uses to resize the
 * Picasso preview load. Binding also records the furthest bound position in lastAnimatedPosition.
 * animateIn fades a holder's preview in after a position-based delay, and pauses further animation
 * once it reaches that recorded position. Two static helpers build list URLs from the configured
 * base url and the desired wallpaper size.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.Lwp;
import me.picbox.model.LwpListData;

/**
 * 动态壁纸列表适配器
 * 
 */
public class LwpListAdapter extends PagerListAdapter<LwpListData> {

	public final static String TAG2 = "CommonAdapter";
	private static final int ANIMATION_DURATION = 600;
	private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
	protected LayoutInflater inflater2;

	/**
	 * Row size in pixels, written by each LiveWallpaperViewHolder constructor; both stay 0 until
	 * the first row is created.
	 */
	int itemWidth;
	int itemHeight;

	private boolean animationPaused = false;
	/**
	 * Highest adapter position bound so far; -1 before any bind.
	 */
	private int lastAnimatedPosition = -1;

	/**
	 * For a 1440x1280 desired size this gives base +
	 * /wallpaper/topdownload/-1/1440/1280/1/lwplist.json; only the second path segment differs
	 * from getTopCreatedUrl.
	 */
	public static String getTopDownloadUrl() {
		AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
		int width = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
		int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
		return prefs.getBaseUrl() + "/wallpaper/topdownload" + "/-1/" + width + "/" + height + "/1/lwplist.json";
	}
	
	public static String getTopCreatedUrl() {
		AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
		int width = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
		int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
		return prefs.getBaseUrl() + "/wallpaper/topcreatedAt" + "/-1/" + width + "/" + height + "/1/lwplist.json";
	}

	// ---------------------------------------------------------------------------------------------------------
	// 构造函数
	// ---------------------------------------------------------------------------------------------------------
	public LwpListAdapter(Context context, String url) {
		super(context, url);
		inflater2 = LayoutInflater.from(context);

		// A blank view as tall as home_pager_margin_top is registered as the header, so the first
		// wallpaper row starts below that margin.
		View tempView = new View(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.height = context.getResources().getDimensionPixelSize(R.dimen.home_pager_margin_top);
		tempView.setLayoutParams(lp);

		addHeaderItem(new ExtraItem(headerViewType, tempView));
	}

	// ---------------------------------------------------------------------------------------------------------
	// 供外部调用的函数
	// ---------------------------------------------------------------------------------------------------------
	public void setAnimationPaused(boolean isPaused) {
		animationPaused = isPaused;
	}

	// ---------------------------------------------------------------------------------------------------------
	// 内部调用的函数
	// ---------------------------------------------------------------------------------------------------------
	void animateIn(LiveWallpaperViewHolder viewHolder) {
		if (!animationPaused) {

			// When the holder being animated is at the furthest bound position, later calls are
			// switched off; this row still fades in, and nothing animates again until
			// setAnimationPaused(false).
			if (lastAnimatedPosition == viewHolder.getAdapterPosition()) {
				setAnimationPaused(true);
			}

			// The delay grows with position: position 5 waits 600 + 5 * 30 = 750 ms before its 600
			// ms fade.
			long animDelay = (long) (ANIMATION_DURATION + (viewHolder.getAdapterPosition() * 30));

			ImageView preview = (ImageView) viewHolder.lwpPreviewImg;

			ViewCompat.setAlpha(preview, 0);
			ViewCompat.animate(preview).alpha(1).setDuration(ANIMATION_DURATION).setInterpolator(DECELERATE_INTERPOLATOR).setStartDelay(animDelay)
			.start();
		}
	}

	// ---------------------------------------------------------------------------------------------------------
	// 内部调用的函数
	// ---------------------------------------------------------------------------------------------------------
	private Lwp getItem(int position) {
		// Returns null when no page is loaded, instead of failing on the missing pager or list.
		return (pager != null && pager.items != null) ? pager.items.get(position) : null;
	}

	@Override
	public int getDataCount() {
		// Zero when no page or no item list exists yet.
		return (pager != null && pager.items != null) ? pager.items.size() : 0;
	}

	// ---------------------------------------------------------------------------------------------------------
	// 必须实现的函数
	// ---------------------------------------------------------------------------------------------------------
	@Override
	public Class getPagerClass() {
		return LwpListData.class;
	}

	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = null;

		view = inflater2.inflate(R.layout.listitem_singlepic_wallpaper, parent, false);

		return new LiveWallpaperViewHolder(this, view);
	}

	@Override
	public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// Unlike getItem, this reads pager.items directly, so it requires a loaded page containing
		// this position.
		Lwp singleWp = ((LwpListData) pager).items.get(position);

		LiveWallpaperViewHolder holder = (LiveWallpaperViewHolder) viewHolder;

		// Clearing the drawable first stops a recycled row from showing the previous wallpaper
		// while the new preview loads.
		holder.lwpPreviewImg.setImageDrawable(null);

		// The request is tagged with this adapter's toString, so all of its preview loads can be
		// paused or cancelled together by tag.
		Picasso.with(context4).load(singleWp.previewImg).tag(toString()).centerCrop().resize(itemWidth, itemHeight)
				.into(holder.lwpPreviewImg, new LwpDismissCallback(this, holder));

		holder.lwpTitle.setText(singleWp.title);

		// The star value is truncated to an int, so a 3.7 score shows three stars.
		holder.lwpScore.setRating(singleWp.star.intValue());
		// The Lwp is stored as the image's tag, so a listener that receives only the clicked view
		// can reach the wallpaper.
		holder.lwpPreviewImg.setTag(singleWp);
		holder.lwpPreviewImg.setOnClickListener(new LwpItemClickListener(this));

		// Only increases, so scrolling back up never lowers the mark that animateIn compares
		// against.
		if (lastAnimatedPosition < position) {
			lastAnimatedPosition = position;
		}
	}

	public boolean isAnimationPaused() {
		return animationPaused;
	}

	

}
