/*
 * Adds URL-based paging to the header/footer adapter: loadData starts a first-page task and
 * onLoadMore a next-page task, and both tasks write back into pager, the loading flag and the
 * mode. The loading flag keeps a second load from starting while one is running. Subclasses supply
 * the pager class used for parsing, along with the item holders and binding.
 */
package me.picbox.social.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.model.Pager;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;

public abstract class PagerListAdapter<T extends Pager> extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CommonAdapter";

    protected T pager;

    protected LayoutInflater inflater;
    protected Context context4;
    protected String url;
    boolean loading = false;
    private View loadingFooterView;

    public PagerListAdapter(Context context, String url) {

        // A HeaderItemView is passed as the footer view, which the base class shows in error mode;
        // bindErrorView relies on this when it casts the item view.
        super(context, null, null, new HeaderItemView(context));
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context4 = context;
        // The loading footer is inflated once and reused for every next-page request.
        loadingFooterView = View.inflate(context, R.layout.loading_layout, null);
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPager(T pager) {
        this.pager = pager;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when rows are inserted or removed.
        return position;
    }

    public void appendPager(T newPager) {
        if (newPager != null && newPager.getItemList() != null) {

            // Items are appended into the current page's own list, so pager must already hold a
            // page; e.g. 20 loaded plus 20 new gives 40, the new page's next URL replaces the old
            // one, and a null next URL ends paging.
            ArrayList oldItemList = pager.getItemList();
            oldItemList.addAll(newPager.getItemList());
            pager.setItemList(oldItemList);
            pager.setNextUrl(newPager.getNextUrl());
        }

    }

    @SuppressLint("NewApi")
    public void loadData(boolean silent) {
        if (!loading) {
            // A silent load keeps the current content visible instead of switching to the single
            // loading item.
            if (!silent) {
                setMode(HeaderFooterListAdapter.MODE_LOADING);
            }
            loading = true;
            // Any loading footer left over from a next-page request is dropped before the reload.
            removeFooterType(footerViewType);
            // From Honeycomb on, plain execute queues tasks on a shared serial executor, so the
            // thread pool lets this load run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new LoadFirstPageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new LoadFirstPageTask(this).execute();
        }
    }

    @Override
    public void onRetry() {
        loadData(false);
    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        HeaderItemView errorTips = (HeaderItemView) holder.itemView;
        // Compares the network type with a fixed string; the matching branch shows the no-network
        // icon and text, and any other value shows the server-failure variant, both with a retry
        // action.
        if (NetworkUtils.getNetworkType(getContext()).equals("\u65e0\u7f51\u7edc")) { //说明此时无网状态

            errorTips.setType("big_top");
            errorTips.setIcon(R.drawable.no_network_r);
            errorTips.setText(getContext().getString(R.string.no_network_remind));
            errorTips.setActionText(getContext().getString(R.string.retry_remind), new NoNetworkRetryListener(this));
        } else {

            errorTips.setType("big_top");
            errorTips.setIcon(R.drawable.loading_failure_r);
            errorTips.setText(getContext().getString(R.string.sorry_remind));
            errorTips.setActionText(getContext().getString(R.string.retry_remind), new ServerErrorRetryListener(this));

        }


    }

    @Override
    @SuppressLint("NewApi")
    public void onLoadMore() {
        // Paging does nothing when there is no page yet, no next URL, or a load is already
        // running.
        if (pager != null && pager.getNextUrl() != null && !loading) {
            loading = true;
            if (loadingFooterView != null) {
                addDefaultFooter(new LoadMoreViewHolder(this, loadingFooterView));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new LoadMoreTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new LoadMoreTask(this).execute();
        }
    }

    public abstract Class getPagerClass();

    @Override
    public String toString() {
        return super.toString();
    }
}
