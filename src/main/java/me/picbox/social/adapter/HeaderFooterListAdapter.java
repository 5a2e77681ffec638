/*
 * Base RecyclerView adapter that lays rows out as header items, then subclass data, then footer
 * items, and replaces all of them with one full-size state view while in loading, empty or error
 * mode. Positions and view types are mapped through the header and footer lists, and holders for
 * those extra rows are prebuilt and handed back on creation instead of being inflated. Subclasses
 * supply the data count, item holders and binding, plus retry and load-more handling; setMode
 * switches state and refreshes the whole list.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.utils.DeviceUtils;

public abstract class HeaderFooterListAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values held in mode; any value other than the three state modes behaves as normal, because
     * every switch sends it to the default branch.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_LOADING = 1;
    public static final int MODE_EMPTY = 2;
    public static final int MODE_ERROR = 3;
    /**
     * Types for the three state views; subclass data types must avoid these and the extra-item
     * types, since onCreateViewHolder checks these first and then the header and footer lists.
     */
    public static final int TYPE_HEADER = 1000;
    public static final int TYPE_EMPTY = 1001;
    public static final int TYPE_FOOTER = 1002;

    protected final Context context;
    private final View headerView;
    private final View emptyView;
    private final View footerView;
    private final List<ExtraItem> headers;
    private final List<ExtraItem> footers;
    /**
     * Default extra-item types used by addDefaultHeader and addDefaultFooter and removed by
     * clearHeaders and clearFooters.
     */
    public final int headerViewType = 998;
    public final int footerViewType = 999;
    public int mode = MODE_NORMAL;
    protected OnStateChangeListener stateListener;

    public HeaderFooterListAdapter(final Context context) {
        this(context, null, null, null);
    }


    public HeaderFooterListAdapter(final Context context, @Nullable final View headerView, @Nullable final View emptyView, @Nullable final View footerView) {
        super();
        this.context = context;

        headers = new ArrayList<ExtraItem>();
        footers = new ArrayList<ExtraItem>();

        // One set of centered MATCH_PARENT params is shared by all three state views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // A null argument means the bundled layout is inflated instead.
        this.headerView = headerView == null ? View.inflate(context, R.layout.header_layout, null) : headerView;
        this.headerView.setLayoutParams(params);

        this.emptyView = emptyView == null ? View.inflate(context, R.layout.empty_layout, null) : emptyView;
        this.emptyView.setLayoutParams(params);

        this.footerView = footerView == null ? View.inflate(context, R.layout.footer_layout, null) : footerView;
        this.footerView.setLayoutParams(params);

    }

    // Loading, empty and error modes show a single full-size item
    @Override
    public final int getItemCount() {
        // In normal mode, for example, 2 headers, 10 data items and 1 footer give 13 rows.
        switch (mode) {
            case MODE_LOADING:
            case MODE_EMPTY:
            case MODE_ERROR:
                return 1;
            default:
                return headers.size() + getDataCount() + footers.size();
        }
    }

    public abstract int getDataCount();

    @Override
    public final int getItemViewType(int position) {
        // Loading mode reuses the header type and error mode the footer type, so each state maps
        // to one of the three built-in views.
        switch (mode) {
            case MODE_LOADING:
                return TYPE_HEADER;
            case MODE_EMPTY:
                return TYPE_EMPTY;
            case MODE_ERROR:
                return TYPE_FOOTER;
            default:
        }
        // With 2 headers and 10 data items: position 1 is header 1, position 5 is data item 3, and
        // position 12 gives count 12 and footer 0.
        int count;
        if (position < headers.size()) {
            return headers.get(position).type;
        } else if (position < (count = headers.size() + getDataCount())) {
            return getDataItemViewType(position - headers.size());
        } else {
            return footers.get(position - count).type;
        }
    }

    /**
     * By default this returns the base adapter's type, 0, for every data row.
     */
    public int getDataItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // State views take the parent's current size as their minimum so the single item fills the
        // list.
        int width = parent.getWidth();
        int height = parent.getHeight();
        switch (viewType) {
            case TYPE_HEADER:
                headerView.setMinimumWidth(width);
                headerView.setMinimumHeight(height);
                return new HeaderViewHolder(this, headerView);
            case TYPE_EMPTY:
                emptyView.setMinimumWidth(width);
                emptyView.setMinimumHeight(height);
                return new EmptyStateViewHolder(this, emptyView);
            case TYPE_FOOTER:
                footerView.setMinimumWidth(width);
                footerView.setMinimumHeight(height);
                return new FooterViewHolder(this, footerView);
        }
        // Extra rows return their prebuilt holder; the first item whose type matches supplies it.
        for (ExtraItem header : headers) {
            if (viewType == header.type) {
                return header.holder;
            }
        }

        for (ExtraItem footer : footers) {
            if (viewType == footer.type) {
                return footer.holder;
            }
        }

        return createItemHolder(parent, viewType);

    }

    public abstract V createItemHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // State modes bind the single state view through overridable hooks.
        switch (mode) {
            case MODE_LOADING:
                bindLoadingView(holder, position);
                break;
            case MODE_EMPTY:
                bindEmptyView(holder, position);
                break;
            case MODE_ERROR:
                bindErrorView(holder, position);
                break;
            default:
                // Header and footer rows are not bound here since their holders arrive prebuilt;
                // only data positions reach bindItemHolder, shifted down by the header count.
                if (position >= headers.size()) {
                    if (position - headers.size() < getDataCount()) {
                        bindItemHolder((V) holder, position - headers.size());
                    }
                }
        }
    }

    public abstract void bindItemHolder(V holder, int position);

    public void bindLoadingView(RecyclerView.ViewHolder holder, int position) {

    }


    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        TextView emptyText = (TextView) holder.itemView.findViewById(R.id.emptyText);
        ((TextView) holder.itemView.findViewById(R.id.actionText)).setOnClickListener(new ErrorRetryClickListener(this));
    }

    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        TextView errorTips = (TextView) holder.itemView.findViewById(R.id.errorTips);
        ((TextView) holder.itemView.findViewById(R.id.actionText)).setOnClickListener(new EmptyRetryClickListener(this));

        // With a network available the failure is shown as a server error, otherwise as a network
        // error.
        if (DeviceUtils.isNetworkAvailable(getContext()))
            errorTips.setText(R.string.error_tips_server);
        else
            errorTips.setText(R.string.error_tips_network);
    }


    public abstract void onRetry();

    public abstract void onLoadMore();

    public void addHeaderItem(ExtraItem item) {
        // The new header is last in the header list, so its adapter position is the list size
        // minus one.
        headers.add(item);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooterItem(ExtraItem item) {
        footers.add(item);
        // The footer goes at the end, which in normal mode is the last row of the whole list.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeHeaderItem(ExtraItem item) {
        // Unknown items are ignored; a header's list index is also its adapter position.
        int index = headers.indexOf(item);
        if (index >= 0) {
            headers.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeFooterItem(ExtraItem item) {
        int index = footers.indexOf(item);
        if (index >= 0) {
            footers.remove(index);
            // The footer index is offset by headers and data, e.g. footer 0 with 2 headers and 10
            // items is row 12.
            notifyItemRemoved(index + headers.size() + getDataCount());
        }

    }

    public ExtraItem addHeaderView(int type, RecyclerView.ViewHolder viewHolder) {
        ExtraItem header = new ExtraItem(type, viewHolder);
        addHeaderItem(header);
        return header;
    }

    public ExtraItem addFooterView(int type, RecyclerView.ViewHolder viewHolder) {
        ExtraItem footer = new ExtraItem(type, viewHolder);
        addFooterItem(footer);
        return footer;
    }

    public ExtraItem addDefaultHeader(RecyclerView.ViewHolder footerViewHolder) {
        return addHeaderView(headerViewType, footerViewHolder);
    }

    public ExtraItem addDefaultFooter(RecyclerView.ViewHolder footerViewHolder) {
        return addFooterView(footerViewType, footerViewHolder);
    }

    public void removeHeaderType(int type) {
        // Matches are collected first so the list is not changed while it is being scanned.
        List<ExtraItem> toRemove = new ArrayList<ExtraItem>();
        for (int i = 0; i < headers.size(); i++) {
            ExtraItem headerItem = headers.get(i);
            if (headerItem.type == type) {
                toRemove.add(headerItem);
            }
        }
        for (ExtraItem item : toRemove) {
            // The index is looked up again for each item because every removal shifts later
            // entries, e.g. with types [998, x, 998] the second match sits at index 1 once the
            // first is gone.
            int index = headers.indexOf(item);
            headers.remove(item);
            notifyItemRemoved(index);
        }
    }

    public void clearHeaders() {
        removeHeaderType(headerViewType);
    }

    public void removeFooterType(int type) {
        List<ExtraItem> toRemove = new ArrayList<ExtraItem>();
        for (int i = 0; i < footers.size(); i++) {
            ExtraItem footerItem = footers.get(i);
            if (footerItem.type == type) {
                toRemove.add(footerItem);
            }
        }
        for (ExtraItem item : toRemove) {
            int index = footers.indexOf(item);
            footers.remove(item);
            // Footer positions start after all headers and data rows.
            notifyItemRemoved(headers.size() + getDataCount() + index);
        }
    }

    public void clearFooters() {
        removeFooterType(footerViewType);
    }


    /**
     * All three position checks return false in state modes, where the single row is neither data,
     * header nor footer.
     */
    public boolean isDataPosition(int position) {
        switch (mode) {
            case MODE_LOADING:
            case MODE_EMPTY:
            case MODE_ERROR:
                return false;
        }
        return !isHeaderPosition(position) && !isFooterPosition(position);
    }

    public boolean isHeaderPosition(int position) {
        switch (mode) {
            case MODE_LOADING:
            case MODE_EMPTY:
            case MODE_ERROR:
                return false;
        }
        return position < headers.size();
    }

    public boolean isFooterPosition(int position) {
        switch (mode) {
            case MODE_LOADING:
            case MODE_EMPTY:
            case MODE_ERROR:
                return false;
        }
        return position >= headers.size() + getDataCount();
    }

    public Context getContext() {
        return context;
    }

    public void setStateListener(OnStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    @LoadState
    public int getMode() {
        return mode;
    }


    public void setMode(@LoadState int mode) {
        this.mode = mode;
        // A full refresh is needed because a mode change alters both the row count and the view
        // types.
        notifyDataSetChanged();
        // The listener is told only after the list has been refreshed.
        if (stateListener != null) {
            stateListener.onModeChanged(mode);
        }
    }

}
