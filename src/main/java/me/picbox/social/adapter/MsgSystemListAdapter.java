/*
 * Shows a paged list of system messages, each with a title, wide image, content and time, inside a
 * HeaderFooterListAdapter that also renders empty and error rows. The constructor computes
 * itemWidth, which both the holder and the Picasso resize use, so each view and its image share
 * one 3:2 box. loadList and onLoadMore call the systemMsgList cloud function with the wallpaper's
 * desired size and pass results to callbacks that receive this adapter; addData grows systemMsgs.
 * The loading flag is set before each request, and while it stays true later calls return at once.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseCloud;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.SystemMsg;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class MsgSystemListAdapter extends HeaderFooterListAdapter {

    public static final String LOG_TAG = "RaiseMsgListAdapter";

    protected List<SystemMsg> systemMsgs;
    /**
     * Read only by onLoadMore, which unboxes it, so it must hold a value before the next page is
     * requested.
     */
    protected Integer pageIndex;
    boolean loading = false;
    /**
     * Screen width minus twice space_24; package-private so the view holder can size the image
     * from it.
     */
    int  itemWidth;

    public MsgSystemListAdapter(Context context) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        // For example, a 1080 px screen with space_24 at 48 px gives a padding of 96 and an
        // itemWidth of 984.
        int padding =  2*getContext().getResources().getDimensionPixelSize(R.dimen.space_24);
        itemWidth = DisplayUtils.getScreenWidth(getContext())-padding;
        Log.i("test","===================================="+itemWidth);
    }

    public void addData(List<SystemMsg> systemMsgs) {
        // Null is ignored. The first list is stored by reference and later ones are appended to
        // it. Any exception is swallowed and logged only when AppConfig.DebugFlags is set.
        if (systemMsgs == null)
            return;
        try {
            if (this.systemMsgs == null) {
                this.systemMsgs = systemMsgs;
            } else {
                this.systemMsgs.addAll(systemMsgs);
            }
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e(LOG_TAG, ex.getMessage(), ex);
            }
        }
    }

    /**
     * Only a non-forced load calls setMode(MODE_LOADING). Both paths mark loading, and the first page is
     * requested without a "page" key.
     */
    public void loadList(boolean forceReload) {
        if (loading)
            return;

        if (!forceReload)
            setMode(MODE_LOADING);

        loading = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());

        // The reply goes to SystemListCallback, while onLoadMore uses SystemMsgQueryCallback.
        ParseCloud.callFunctionInBackground("systemMsgList", params, new SystemListCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, so the base hook and the typed factory build the same row.
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder builds only
        // MsgSystemListAdapter$MsgSystemViewHolder rows.
        bindItem((MsgSystemListAdapter$MsgSystemViewHolder)holder, position);
    }

    public MsgSystemListAdapter$MsgSystemViewHolder createHolder(ViewGroup parent, int viewType) {
        // The inflated layout must give the image and the divider LinearLayout parents, because
        // the holder casts their layout params.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.profile_feed_item, parent, false);
        return new MsgSystemListAdapter$MsgSystemViewHolder(this, itemView);
    }

    public void bindItem(MsgSystemListAdapter$MsgSystemViewHolder item, int position) {

        SystemMsg data = getItem(position);

        // Crops the image to the same itemWidth by itemWidth / 1.5 box the holder gave the view;
        // for example, 984 gives 984 by 656.
        Picasso.with(getContext()).load(data.image).centerCrop().resize(itemWidth, (int) (itemWidth / 1.5)).into(item.core_imageView);
        item.title.setText(data.title);
        item.content.setText(data.content);
        item.createTime.setText(data.createdAt(getContext().getString(R.string.date_format, "yyyy-MM-dd HH:mm:ss")));

        // The click listener goes on the whole row and is given this row's SystemMsg.
        item.itemView.setOnClickListener(new SystemMsgClickListener(this, data));
    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView view = (HeaderItemView)holder.itemView;
        view.setType("small_top");
        view.setIcon(R.drawable.ic_error_wifi);
        view.setText(getContext().getString(R.string.empty_system_msg_notice));
        view.setActionText(getContext().getString(R.string.shoot), new SystemEmptyClickListener(this));
    }

    @Override
    public void onRetry() {
        // Retry goes through a non-forced load, so the loading mode is shown again before the
        // request.
        loadList(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView view = (HeaderItemView)holder.itemView;
        // An exact match with this network type string shows the disconnect icon and text with
        // SystemFooterClickListener. Any other value shows the generic network error with
        // SystemHeaderClickListener.
        if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_disconnect);
            view.setText(getContext().getString(R.string.error_network_disconnect));
            view.setActionText(getContext().getString(R.string.retry), new SystemFooterClickListener(this));
        } else {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_network);
            view.setText(getContext().getString(R.string.error_network));
            view.setActionText(getContext().getString(R.string.retry), new SystemHeaderClickListener(this));
        }
    }

    public SystemMsg getItem(int position) {
        // Returns null before any data arrives; List.get throws for a position outside the list.
        return systemMsgs == null ? null : systemMsgs.get(position);
    }

    @Override
    public void onLoadMore() {
        if (loading)
            return;
        loading = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        // Requests the page after pageIndex; for example, pageIndex 0 asks for page 1.
        params.put("page", pageIndex + 1);

        ParseCloud.callFunctionInBackground("systemMsgList", params, new SystemMsgQueryCallback(this));
    }

    @Override
    public int getDataCount() {
        // Returns 0 while systemMsgs is null.
        return systemMsgs == null ? 0 : systemMsgs.size();
    }
}
