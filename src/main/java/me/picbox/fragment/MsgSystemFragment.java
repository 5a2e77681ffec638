/*
 * Shows a vertical list of system messages that its adapter loads, with pull-to-refresh and a
 * scroll listener for loading more. onCreateView inflates the layout, binds the views, hooks the
 * refresh listener and calls initViews, which builds the adapter. The pendingLoad flag ties the
 * tab callbacks to loading: onVisibilityChanged sets it, onTabShown acts on it, loadAdapterData
 * clears it once a load starts, and onDestroy sets it back.
 */
package me.picbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.social.adapter.MsgSystemListAdapter;

/**
 * Lists system messages with pull-to-refresh. The first load is held back by pendingLoad and runs
 * through onTabShown.
 */
public class MsgSystemFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ScrollableFragmentCallback {

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.content_recycler_view)
    RecyclerView recyclerView;
    private ViewGroup rootView;
    MsgSystemListAdapter adapter;
    /**
     * Starts true, so initViews skips the load on first creation. It stays true until
     * loadAdapterData runs with an adapter.
     */
    private boolean pendingLoad = true;
    private void loadAdapterData() {
        // With no adapter yet, because the views are not built, pendingLoad is left as it is, so a
        // later onTabShown can still load.
        if (adapter != null) {
            adapter.onRetry();
            pendingLoad = false;
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = createAdapter();

        adapter.setStateListener(new MsgSystemSwipeListener(this));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new MsgSystemLoadMoreListener(this, linearLayoutManager));

        // Loads here only when the flag was already cleared, for example when the view is rebuilt
        // after a load has run. On first creation pendingLoad is true, so the load waits for
        // onTabShown.
        if (adapter != null && !pendingLoad)
            loadAdapterData();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Becoming visible marks the load as owed for the next onTabShown. Becoming hidden cancels
        // a load that has not run yet.
        pendingLoad = isVisible;
    }

    @Override
    public void onTabShown() {
        if (pendingLoad) {
            // A fragment that is not attached drops the owed load instead of keeping it for later.
            if (!isAdded()) {
                pendingLoad = false;
                return;
            }

            loadAdapterData();
        }
    }

    protected MsgSystemListAdapter createAdapter() {
        return new MsgSystemListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A layout id of zero or less skips inflation and binding. The method then returns
        // rootView unchanged, which is null on the first call.
        if (getLayoutId() > 0) {
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setOnRefreshListener(this);

            initViews(inflater, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here means the next view this instance builds again waits for onTabShown
        // before loading.
        pendingLoad = true;
    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.loadList(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
