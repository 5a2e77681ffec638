/*
 * Pages through one user's wallpapers, fetched from the "userWallpaperList" Parse cloud function.
 * loadFirstPage sends the request, and WallpaperListCallback replaces wallpapers and sets page to
 * 1. onLoadMore asks for page + 1, and WallpaperPageCallback appends the result through
 * addWallpapers. The loading flag is set here and cleared by both callbacks, which keeps requests
 * from overlapping. Error views offer a retry that reloads the first page.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class UserWallpaperListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "UserWallpaperListAdapter";

    /**
     * Null until the first reply. WallpaperListCallback replaces this list, and addWallpapers
     * appends to it.
     */
    protected List<Wallpaper> wallpapers;
    /**
     * The last page received: 0 after a failed first load, 1 after a successful one, then raised
     * on each next-page reply. onLoadMore unboxes it, so it has to be set before that call.
     */
    protected Integer                page;
    /**
     * Package-visible so the callbacks can clear it.
     */
    boolean loading = false;
    /**
     * Sent as the "userid" parameter with every request.
     */
    private String userId;

    protected UserWallpaperListAdapter(Context context,String userId) {
        super(context, null, null, new HeaderItemView(context));
        this.userId = userId;
    }


    /**
     * The first non-null list is kept as the field itself, and later lists are added to it, so
     * that list must support addAll. Exceptions are caught and logged only when
     * AppConfig.DebugFlags is set.
     */
    public void addWallpapers(List<Wallpaper> wallpapers) {
        try {
            if (wallpapers != null) {
                if (this.wallpapers == null) {
                    this.wallpapers = wallpapers;
                } else {
                    this.wallpapers.addAll(wallpapers);
                }
            }
        } catch (Exception e) {
            if (AppConfig.DebugFlags) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Does nothing while a request is in flight. A silent load skips setMode(MODE_LOADING), so the current
     * view stays.
     */
    public void loadFirstPage(boolean silent) {
        if (!loading) {
            if (!silent)
                setMode(MODE_LOADING);
            loading = true;
            // Asks for the user's list sized to the desired wallpaper width and height. No page
            // parameter is sent, and the callback records the reply as page 1.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
            parameters.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
            parameters.put("userid", this.userId);
            ParseCloud.callFunctionInBackground("userWallpaperList", parameters, new WallpaperListCallback(
                    this));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parentView, int viewType) {
        return null;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onRetry() {
        // Non-silent, so the loading view replaces the error view.
        loadFirstPage(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView headerItemView = (HeaderItemView) holder.itemView;
        // "no network" state
        if (NetworkUtils.getNetworkType(getContext()).equals("\u65e0\u7f51\u7edc")) {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.drawable.icon_common_nonetwork);
            headerItemView.setText(getContext().getString(R.string.text_no_network));
            headerItemView.setActionText(getContext().getString(R.string.text_retry),
                    new UserWallpaperNoNetworkRetryListener(this));
        } else {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.drawable.icon_common_error);
            headerItemView.setText(getContext().getString(R.string.text_load_error));
            headerItemView.setActionText(getContext().getString(R.string.text_retry),
                    new UserWallpaperErrorRetryListener(this));
        }
    }

    @Override
    public void onLoadMore() {
        // Skipped while any request, first page or next, is still running.
        if (!loading) {
            loading = true;
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
            parameters.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
            parameters.put("userid", this.userId);
            // After the first page, page is 1, so this asks for page 2.
            parameters.put("page", page + 1);
            ParseCloud.callFunctionInBackground("userWallpaperList", parameters,
                    new WallpaperPageCallback(this));
        }
    }

    @Override
    public int getDataCount() {
        // Reports 0 until the first successful reply.
        return wallpapers == null ? 0 : wallpapers.size();
    }
}
