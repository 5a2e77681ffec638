/*
 * Shows a paged list of raise messages inside a HeaderFooterListAdapter that also renders empty
 * and error rows. Each message shows the sender's avatar, name, time and sex, plus a feed
 * thumbnail. loadList fetches the first page and onLoadMore the next one, both through the
 * raiseMsgList cloud function with the wallpaper's desired size. Results go to callbacks that
 * receive this adapter, and addData grows raiseMsgs, which getItem and getDataCount read. The
 * loading flag is set before each request, and while it is true later loadList and onLoadMore
 * calls return at once.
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
import me.picbox.social.model.RaiseMsg;
import me.picbox.social.model.User;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public class MsgRaiseListAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String LOG_TAG = "RaiseMsgListAdapter";

    /**
     * Null until the first addData call; getItem and getDataCount treat null as no data.
     */
    protected List<RaiseMsg> raiseMsgs;
    /**
     * Read only by onLoadMore and not assigned in this class; it must hold a value by then,
     * because pageIndex + 1 unboxes it.
     */
    protected Integer pageIndex;

    /**
     * This class only ever sets it to true, so it has to be cleared elsewhere before another
     * request can start.
     */
    boolean loading = false;
    /**
     * Side length in pixels of the square thumbnail, read in createItemHolder and used by
     * bindItemHolder for the resize.
     */
    private int imageSize;
    Context context;

    public MsgRaiseListAdapter(Context context) {
        // Passes null and two new HeaderItemView instances to the base adapter; the other methods
        // read the context through getContext().
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        this.context = context;
    }

    public void addData(List<RaiseMsg> raiseMsgs) {
        // A null page is ignored. The first list is kept by reference, so later pages are appended
        // into that same list object. Any exception from addAll is swallowed and logged only when
        // AppConfig.DebugFlags is set.
        if (raiseMsgs == null)
            return;
        try {
            if (this.raiseMsgs == null) {
                this.raiseMsgs = raiseMsgs;
            } else {
                this.raiseMsgs.addAll(raiseMsgs);
            }
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e(LOG_TAG, ex.getMessage(), ex);
            }
        }
    }

    /**
     * Only a non-forced load calls setMode(MODE_LOADING) first. A forced reload leaves the mode as it is.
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

        // The call runs in the background; the reply goes to RaiseListCallback, which is given
        // this adapter.
        ParseCloud.callFunctionInBackground("raiseMsgList", params, new RaiseListCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.raise_msg_item, parent, false);
        // Set here rather than in the constructor, so imageSize stays 0 until the first row is
        // created; binding follows creation, so the resize reads the real size.
        imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.small_feed_size);
        return new MsgRaiseListAdapter$MsgRaiseViewHolder(this, itemView);
    }


    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null when no data has been added, so this relies on being called only
        // for positions below getDataCount.
        RaiseMsg data = getItem(position);
        MsgRaiseListAdapter$MsgRaiseViewHolder item = (MsgRaiseListAdapter$MsgRaiseViewHolder)holder;

        Picasso.with(getContext()).load(data.user.avatar).into(item.userAvatar);
        item.userAvatar.setOnClickListener(new RaiseUserClickListener(this, data));
        item.userName.setText(data.user.name);
        item.createTime.setText(data.createdAt(getContext().getString(R.string.date_format)));
        // Only User.SEX_MALE sets the selected state; any other value leaves it unselected.
        item.userSex.setSelected(data.user.sex == User.SEX_MALE);

        // Resizes to imageSize by imageSize, and centerCrop crops the longer side so the thumbnail
        // fills the square.
        Picasso.with(getContext()).load(data.feed.wallpaper.smallImg).resize(imageSize,imageSize).centerCrop().into(item.feedImageView);
        item.feedImageView.setOnClickListener(new RaiseWallpaperClickListener(this, data));

    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the row's itemView to be a HeaderItemView.
        HeaderItemView view = (HeaderItemView)holder.itemView;
        view.setType("small_top");
        view.setIcon(R.drawable.ic_error_whistle);
        view.setText(getContext().getString(R.string.empty_raise_msg_notice));
        view.setActionText(getContext().getString(R.string.open), new RaiseEmptyClickListener(this));
    }

    @Override
    public void onRetry() {
        // Retry goes through a non-forced load, so the loading mode is set before the request.
        loadList(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView view = (HeaderItemView)holder.itemView;
        // When getNetworkType returns exactly this string, the disconnect icon and text are shown
        // with RaiseFooterClickListener. Any other value shows the generic network error with
        // RaiseHeaderClickListener.
        if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_disconnect);
            view.setText(getContext().getString(R.string.error_network_disconnect));
            view.setActionText(getContext().getString(R.string.retry), new RaiseFooterClickListener(this));
        } else {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_error_network);
            view.setText(getContext().getString(R.string.error_network));
            view.setActionText(getContext().getString(R.string.retry), new RaiseHeaderClickListener(this));
        }
    }

    public RaiseMsg getItem(int position) {
        // List.get throws for a position outside 0 to size - 1.
        return raiseMsgs == null ? null : raiseMsgs.get(position);
    }

    @Override
    public void onLoadMore() {
        if (loading)
            return;
        loading = true;
        final Map<String, Object> params = new HashMap<>();
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        // Asks for the page after pageIndex; for example, pageIndex 2 requests page 3.
        params.put("page", pageIndex + 1);

        // Uses the same cloud function as loadList, but the reply goes to RaiseLoadMoreCallback
        // and no mode is set first.
        ParseCloud.callFunctionInBackground("raiseMsgList", params, new RaiseLoadMoreCallback(this));
    }

    @Override
    public int getDataCount() {
        // Returns 0 while raiseMsgs is null.
        return raiseMsgs == null ? 0 : raiseMsgs.size();
    }
}
