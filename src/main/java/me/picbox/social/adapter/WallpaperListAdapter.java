/*
 * Shows a grid of wallpaper thumbnails from a WpListData pager, each one an ImageView inside a
 * RippleView whose height is one column's share of the screen width. bindItemHolder loads the
 * thumbnail with Picasso, and on success ImageLoadCallback calls animateItem, which scales the
 * image in after a delay that grows with its position. Taps open WpInfoListFragment with the whole
 * item list and the tapped item. lastBoundPosition records the furthest item bound, and the
 * scale-in turns itself off once that item has animated.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.ImageItemData;
import me.picbox.model.WpListData;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.ThemeUtils;
import me.picbox.view.RippleView;

public class WallpaperListAdapter extends PagerListAdapter<WpListData> {

    public static final String TAG5 = "CommonAdapter";
    /**
     * Shared by all instances; it slows the scale-in down as it nears full size.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Base wait in milliseconds before any item's scale-in; each position adds another 30 ms.
     */
    private final static int ANIMATION_BASE_DELAY = 600;
    /**
     * Once true, loaded images appear without animating; animateItem sets it after the furthest
     * bound item has animated.
     */
    private boolean animationDisabled = false;
    /**
     * Highest position bound so far; it is -1 before the first bind.
     */
    private int lastBoundPosition = -1;

    /**
     * Number of grid columns; the screen width is also divided by it to give each cell's side
     * length.
     */
    private int columnCount = 2;

    public WallpaperListAdapter(Context context, String listType) {
        super(context, listType);
        // Replaces the default of 2 with the value from the integer resource.
        columnCount = this.context.getResources().getInteger(R.integer.wallpaper_grid_column_count);
    }

    // Scales the loaded image in; stops animating once the last bound item has been shown
    void animateItem(WallpaperViewHolder viewHolder) {

        if(animationDisabled ) return;

        // Reaching the furthest bound item turns animation off for every later load, while this
        // item itself still animates below.
        if(lastBoundPosition == viewHolder.getAdapterPosition()) {
            setAnimationDisabled(true);
        }

        // Example: position 4 waits 600 + 4 * 30 = 720 ms, then scales from 0 to 1 over 200 ms.
        long startDelay = ANIMATION_BASE_DELAY + viewHolder.getAdapterPosition() * 30;

        ImageView img = viewHolder.imageView;
        // Collapses the image to zero size first so that it grows into place.
        ViewCompat.setScaleY(img, 0f);
        ViewCompat.setScaleX(img, 0f);
        ViewCompat.animate(img)
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .setStartDelay(startDelay)
                .start();
    }

    /**
     * Builds the top-download list URL from the configured base URL and the desired wallpaper
     * size. Example: with 1080 by 1920 this gives base +
     * "/wallpaper/topdownload/-1/1080/1920/1/imagelist.json".
     */
    public static String getTopDownloadUrl() {
        AppPrefs mPrefs = BaseApplication.getInstance().getConfiguration();
        int width = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
        int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
        return mPrefs.getBaseUrl() + "/wallpaper/topdownload/-1/" + width + "/" + height + "/1/imagelist.json";
    }

    /**
     * Same layout as getTopDownloadUrl, with topcreatedAt as the path segment.
     */
    public static String getTopCreatedAtUrl() {
        AppPrefs mPrefs = BaseApplication.getInstance().getConfiguration();
        int width = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
        int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
        return mPrefs.getBaseUrl() + "/wallpaper/topcreatedAt/-1/" + width + "/" + height + "/1/imagelist.json";
    }

    public void setAnimationDisabled(boolean animationDisabled) {
        this.animationDisabled = animationDisabled;
    }

    @Override
    public Class getPagerClass() {
        return WpListData.class;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        RippleView rippleView = new RippleView(context, (AttributeSet)null);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), R.attr.imagePlaceholderColor));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int width = DisplayUtils.getScreenWidth(context);
        // Height is the screen width divided by the column count, for example 1080 / 2 = 540 px,
        // so a cell that fills its column is square.
        rippleView.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, width / columnCount);

        return new WallpaperViewHolder(rippleView, imageView);

    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {

        ImageItemData item = getItem(position);

        WallpaperViewHolder viewHolder = (WallpaperViewHolder)holder;

        ImageView imageView = viewHolder.imageView;

        // Clears the recycled view's old picture so it does not show while the new one loads.
        imageView.setImageDrawable(null);

        // The cell's side length is the resize target, which Picasso needs before centerCrop can
        // be used.
        int imageSize = DisplayUtils.getScreenWidth(context) / columnCount;

        // Gives every request from this adapter the same tag, which lets Picasso pause, resume or
        // cancel them as a group.
        com.squareup.picasso.Picasso.with(context)
                .load(item.smallImg)
                .tag(this.toString())
                .centerCrop()
                .resize(imageSize, imageSize)
                .into(imageView, new ImageLoadCallback(this, viewHolder));

        // A new listener on each bind, so a click refers to the item now bound at this position.
        imageView.setOnClickListener(new WallpaperClickListener(this, item));

        // Only ever grows, so scrolling back up leaves the furthest position where it is.
        if(lastBoundPosition < position) lastBoundPosition = position;
    }

    @Override
    public int getDataCount() {
        // Zero until a pager with an items list is set.
        return (pager == null || ((WpListData)pager).items == null)?0: ((WpListData)pager).items.size();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public ImageItemData getItem(int position) {
        // Returns null while there is no data; beyond that, List.get throws for a position out of
        // range.
        if(pager == null || ((WpListData)pager).items == null) return null;
        return (this.pager != null && ((WpListData)pager).items != null)? ((WpListData)pager).items.get(position):null;
    }
}
