/*
 * Shows a user's favorited wallpapers as a two-column grid of square thumbnails and lets several
 * be picked for deletion. loadFavorites and onLoadMore call the userFavoriteList cloud function,
 * and FavoriteLoadCallback and FavoriteMoreLoadCallback write favorites, page and loading back
 * here and choose the mode. The loading flag admits one request at a time. Click and long-click
 * listeners drive selection through toggleSelection and setSelectionMode, and deleteSelected
 * removes the picked items and then reloads.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Favorite;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class UserFavoriteListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {
    /**
     * Inflated once in the constructor and reused for every load-more; FavoriteMoreLoadCallback
     * toggles its progress bar and no-more text.
     */
    View footerView;
    public static final String TAG = "UserFavoriteListAdapter";
	private int imageSize;
    protected List<Favorite> favorites;
    /**
     * Last page loaded: a successful first load sets 1 and each successful further page adds one.
     */
    protected Integer page = 1;
    /**
     * True while a request is pending; loadFavorites and onLoadMore do nothing while it is set,
     * and both callbacks clear it.
     */
    boolean loading = false;
    private String userId;
    private SelectionListener selectionListener;
    /**
     * Read by the click and long-click listeners to choose between selecting and opening.
     */
    boolean selectionMode;

    public UserFavoriteListAdapter(Context context, String userId) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        this.userId = userId;
        footerView = View.inflate(context, R.layout.footer_favorite_list, null);
        // two columns with a 5dp spacing
        imageSize = DisplayUtils.getGridItemWidth(getContext(), 2, DisplayUtils.dpToPx(getContext(), 5.0f));
    }

	/**
	 * Flips the favorite's selection flag and updates that item view's overlay and check box
	 * directly, without notifying the adapter.
	 */
	public void toggleSelection(View itemView, int position) {
		if (getFavorite(position).isSelected) {
			getFavorite(position).isSelected = false;
		} else {
			getFavorite(position).isSelected = true;
		}
		itemView.findViewById(R.id.selectedOverlay).setVisibility(getFavorite(
				position).isSelected ? View.VISIBLE : View.GONE);
		itemView.findViewById(R.id.checkBox).setSelected(
				getFavorite(position).isSelected);
	}


	/**
	 * Adopts the first loaded list as favorites or appends to the existing one; null input is
	 * ignored and any exception is logged only when AppConfig.DebugFlags is on.
	 */
	public void addFavorites(List<Favorite> loadedFavorites) {
        try {
            if (loadedFavorites != null) {
                if (favorites == null) {
                    favorites = loadedFavorites;
                } else {
                    favorites.addAll(loadedFavorites);
                }
            }
        } catch (Exception e) {
            if (AppConfig.DebugFlags)
                Log.e(TAG, e.getMessage(), e);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Loads the small image resized to imageSize and center-cropped, stores position in the view
     * tag for the listeners, and mirrors isSelected in overlay and check box.
     */
    public void bindFavoriteViewHolder(FavoriteViewHolder viewHolder, int position) {
        Favorite favorite = favorites.get(position);
        com.squareup.picasso.Picasso.with(getContext())
                .load(favorite.wallpaper.smallImg)
                .resize(imageSize, imageSize)
                .centerCrop()
                .into(viewHolder.thumbnail);
        viewHolder.itemView.setTag(position);
        viewHolder.selectedOverlay.setVisibility(favorite.isSelected ? View.VISIBLE : View.GONE);
        viewHolder.checkBox.setSelected(favorite.isSelected);
        // New listeners on each bind make each one hold the favorite now shown in this recycled
        // view.
        viewHolder.itemView.setOnClickListener(new FavoriteItemClickListener(this, favorite));
        viewHolder.itemView.setOnLongClickListener(new FavoriteItemLongClickListener(this));
        // Re-sends the current mode to the selection listener on each bind.
        setSelectionMode(selectionMode);
    }

    /**
     * Stores the mode and forwards it to the listener if one is set; items are not redrawn here.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (selectionListener != null)
            selectionListener.onSelectionModeChanged(selectionMode);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFavoriteViewHolder((FavoriteViewHolder) viewHolder, position);
    }

    /**
     * setLoadMode true skips the loading view. Nothing happens while a request is pending, so a
     * retry during a load is dropped.
     */
    public void loadFavorites(boolean setLoadMode) {
        if(!loading) {
            if (!setLoadMode) {
                // 1: loading
                setMode(MODE_LOADING);
            }
            loading = true;
            Map<String, Object> params = new HashMap<>();
            // Only the desired wallpaper size and user id are sent; the first load has no page
            // parameter.
            params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
            params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
            params.put("userid", userId);
            ParseCloud.callFunctionInBackground("userFavoriteList", params, new FavoriteLoadCallback(this));
        }
    }

    public FavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View itemView = inflater.inflate(
                R.layout.favorite_list_item,
                parent,
                false);
        return new FavoriteViewHolder(itemView);
    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView headerItemView = (HeaderItemView) holder.itemView;
        headerItemView.setType("big_top");
        headerItemView.setIcon(R.mipmap.vec_search_empty);
        headerItemView.setText(getContext().getString(R.string.tips_favorite_null));
        headerItemView.setActionText(getContext().getString(R.string.btn_main_card_view_action), new OpenMainFragmentListener(this));
    }

    /**
     * Reloads from the first page with the loading view, unless a request is already pending.
     */
    @Override
    public void onRetry() {
        loadFavorites(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView headerItemView = (HeaderItemView) holder.itemView;
        // The network type is compared with a fixed literal: a match shows the no-network icon and
        // text with NetworkRetryListener, anything else the load-error variant with
        // FavoriteErrorRetryListener; both retries call onRetry.
        if(NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.mipmap.vec_network_error);
            headerItemView.setText(getContext().getString(R.string.tips_user_list_load_not_network));
            headerItemView.setActionText(getContext().getString(R.string.btn_error_view_retry_action), new NetworkRetryListener(this));
        } else {
            headerItemView.setType("big_top");
            headerItemView.setIcon(R.mipmap.vec_load_error);
            headerItemView.setText(getContext().getString(R.string.tips_user_list_load_error));
            headerItemView.setActionText(getContext().getString(R.string.btn_error_view_retry_action), new FavoriteErrorRetryListener(this));
        }
    }

    /**
     * Returns null when nothing is loaded; an index outside the list throws from List.get.
     */
    public Favorite getFavorite(int index) {
        return favorites == null ? null : favorites.get(index);
    }

    @Override
    public void onLoadMore() {
        if(!loading){
            loading = true;
            if(footerView != null) {
                // The footer is added only when at least 20 favorites are loaded; with fewer, the
                // next page is still requested but no footer appears.
                if (favorites.size() >= 20) {
                    FavoriteFooterViewHolder footerViewHolder = new FavoriteFooterViewHolder(this, footerView);
                    addDefaultFooter(footerViewHolder);
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
            params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
            params.put("userid", userId);
            // Asks for the page after the last one loaded: with page 1 this sends 2.
            params.put("page", page  + 1);
            ParseCloud.callFunctionInBackground("userFavoriteList", params, new FavoriteMoreLoadCallback(this));
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Marks every loaded favorite selected and redraws; selection mode itself is not changed.
     */
    public void selectAll() {
        if (favorites != null) {
            for (Favorite favorite : favorites) {
                favorite.isSelected = true;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getDataCount() {
        return favorites == null?0:favorites.size();
    }

    /**
     * Clears every selection and redraws, leaving selection mode as it is.
     */
    public void deselectAll() {
        if (favorites != null) {
            for (Favorite favorite : favorites) {
                favorite.isSelected = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when nothing is loaded and an empty list when nothing is selected, so callers
     * check both.
     */
    public List<Favorite> getSelectedFavorites() {
        List<Favorite> selectedNotes = null;
        if (favorites != null) {
            selectedNotes = new ArrayList<>();
            for (Favorite favorite : favorites) {
                if (favorite.isSelected)
                    selectedNotes.add(favorite);
            }
        }
        return selectedNotes;
    }

    /**
     * Sends the object ids of selected favorites to Favorite.deleteAll, making no call when none
     * are selected; FavoriteDeleteCallback then leaves selection mode and reloads.
     */
    public void deleteSelected() {
        List<Favorite> selectedFavorites = getSelectedFavorites();
        if (selectedFavorites != null) {
            List<String> objectIds = new ArrayList<>();
            for (Favorite favorite : selectedFavorites) {
                if (favorite.isSelected)
                    objectIds.add(favorite.objectId);
            }
            if (objectIds.size() > 0)
                Favorite.deleteAll(objectIds, new FavoriteDeleteCallback(this));
        }
    }
}
