/*
 * Shows categories as full-width image cards with a text label. The categories are fetched off the
 * UI thread by CategoryLoadTask, which stores the list and sets the list mode. The loading flag is
 * shared with that task and keeps a second load from starting while one is running. Each bind
 * loads the icon with Picasso; when it succeeds, the callback scales the image in after a delay
 * that grows with position. Once the image at the highest bound position animates, animation is
 * turned off. Error views offer a retry that restarts a non-silent load.
 */
package me.picbox.social.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.picbox.R;
import me.picbox.model.CateData;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class CategoryListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String      TAG                  = "CommonAdapter";
    protected List<CateData> categories;
    /**
     * Shared with CategoryLoadTask, which clears it after a result or on cancel; onLoadMore also
     * clears it. While it is true, loadCategories does nothing.
     */
    boolean loading = false;
    /**
     * Base start delay in milliseconds for the scale-in; animateImageIn adds 30 ms per adapter
     * position.
     */
    private static final int              ANIMATION_BASE_DELAY = 600;
    private static final Interpolator     interpolator         = new DecelerateInterpolator();
    private              boolean          animationDisabled    = false;
    /**
     * Highest position bound so far, or -1 before any bind. When an image finishes loading at
     * exactly this position, animation is disabled, so items bound after that appear without
     * scaling.
     */
    private              int              maxBoundPosition     = -1;
    /**
     * The two placeholder background colors read from the theme; bindItemHolder picks one by
     * position parity.
     */
    int[] themeColors;

    public CategoryListAdapter(Context context) {
        super(context, null, null, new HeaderItemView(context));
        // resolveAttribute with resolveRefs set to true leaves the final color value in data; each
        // attribute is read into its own TypedValue.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.wallpaper_vertical_placeholder_color1, typedValue, true);
        TypedValue dumpValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.wallpaper_vertical_placeholder_color2, dumpValue, true);
        themeColors = new int[]{typedValue.data, dumpValue.data};
    }

    // Lets the image load callback start the private animation.
    static void requestImageAnimation(CategoryListAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.animateImageIn(holder);
    }

    @SuppressLint("NewApi")
    private void animateImageIn(RecyclerView.ViewHolder holder) {
        if (!animationDisabled) {
            // The holder at the highest bound position still runs its own animation, but it
            // switches off every later one.
            if (maxBoundPosition == holder.getAdapterPosition()) {
                setAnimationDisabled(true);
            }
            // The delay grows with position: position 0 waits 600 ms and position 10 waits 600 +
            // 300 = 900 ms.
            long delay = ANIMATION_BASE_DELAY + holder.getAdapterPosition() * 30;
            ImageView imageView = (ImageView) holder.itemView.findViewById(
                    R.id.common_card_image);
            // The image starts at zero scale, so after the delay the 200 ms animation grows it to
            // full size.
            imageView.setScaleY(0);
            imageView.setScaleX(0);
            imageView.animate()
                     .scaleY(1)
                     .scaleX(1)
                     .setDuration(200)
                     .setInterpolator(interpolator)
                     .setStartDelay(delay)
                     .start();
            ViewCompat.animate(imageView)
                      .scaleY(1)
                      .scaleX(1)
                      .setDuration(200)
                      .setInterpolator(interpolator)
                      .setStartDelay(delay)
                      .start();
        }
    }


    @SuppressLint("NewApi")
    public void loadCategories(boolean silent) {
        // Guards against overlapping loads; the task clears loading in both onPostExecute and
        // onCancelled.
        if (!loading) {
            if (!silent)
                setMode(MODE_LOADING);
            loading = true;
            // From API 11 the task goes to the thread-pool executor rather than the default
            // executor; older versions fall back to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new CategoryLoadTask(this).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CategoryLoadTask(this).execute();
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parentView, int viewType) {
        // The minimum image height is the screen width × 384 / 1080, the same size bindItemHolder
        // resizes to. A 1080 px screen gives 384 px and a 720 px screen gives 256 px.
        View v = LayoutInflater.from(getContext())
                               .inflate(R.layout.category_itemview, parentView,
                                       false);
        ((ImageView) v.findViewById(R.id.common_card_image)).setMinimumHeight(DisplayUtils.getScreenWidth(getContext())*384/1080);
        return new CategoryViewHolder(this, v);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView.findViewById(
                R.id.common_card_image);
        // Even positions get the first theme color and odd positions the second.
        holder.itemView.setBackgroundColor(themeColors[position % 2]);
        int width = DisplayUtils.getScreenWidth(getContext());
        // Integer arithmetic: a width of 1080 gives 384, and 1440 gives 512.
        int height = width * 384 / 1080;
        CateData cateData = categories.get(position);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.common_card_text);
        textView.setText(cateData.name);
        // Clears the recycled holder's old picture so it doesn't show while Picasso loads the new
        // icon.
        imageView.setImageDrawable(null);
        // The icon is centre-cropped to the card size; on success, CategoryImageLoadCallback may
        // run the scale-in for this holder.
        Picasso.with(getContext())
          .load(cateData.icon)
          .centerCrop()
          .resize(width, height)
          .into(imageView, new CategoryImageLoadCallback(this, holder));
        // Only the image carries the listener that opens the category.
        imageView.setOnClickListener(new CategoryClickListener(this, cateData));

        // Records the highest bound position for animateImageIn.
        if (maxBoundPosition < position) {
            maxBoundPosition = position;
        }

    }


    public void setAnimationDisabled(boolean b) {
        this.animationDisabled = b;
    }

    @Override
    public void onRetry() {
        // Non-silent, so the loading view replaces the error view.
        loadCategories(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        // The layout is chosen by comparing NetworkUtils.getNetworkType with a fixed string. Both
        // retry buttons end in onRetry.
        HeaderItemView headerItemView = (HeaderItemView) holder.itemView;

        // "no network" state
        if (NetworkUtils.getNetworkType(getContext()).equals("\u65e0\u7f51\u7edc")) {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.drawable.icon_common_nonetwork);
            headerItemView.setText(getContext().getString(R.string.text_no_network));
            headerItemView.setActionText(getContext().getString(R.string.text_retry),
                    new CategoryNoNetworkRetryListener(this));
        } else {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.drawable.icon_common_error);
            headerItemView.setText(getContext().getString(R.string.text_load_error));
            headerItemView.setActionText(getContext().getString(R.string.text_retry),
                    new CategoryErrorRetryListener(this));
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches nothing and only clears loading, which lets a later loadCategories start.
        loading = false;
    }

    @Override
    public int getDataCount() {
        // Reports 0 while categories is still null, before the first successful load.
        return categories == null ? 0 : categories.size();
    }
}
