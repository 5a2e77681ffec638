/*
 * Lists raise messages in a vertical RecyclerView with pull-to-refresh and load-more scrolling.
 * pendingLoad decides when the first request runs. onTabShown loads if the flag is set, initViews
 * loads if it is clear, and onDestroy and onVisibilityChanged reset it. loadData calls the
 * adapter's onRetry and clears the flag, but only once the adapter exists. A swipe reloads through
 * loadList(true).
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
import me.picbox.social.adapter.MsgRaiseListAdapter;

/**
 * Paged raise-message list. The first load waits until onTabShown runs while a load is pending,
 * unless pendingLoad is already false at view creation.
 */
public class MsgRaiseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ScrollableFragmentCallback {

    MsgRaiseListAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list_recyclerView)
    RecyclerView recyclerView;

    private ViewGroup rootView;
    private boolean hasData = false;
    /**
     * true waits for onTabShown to load. Example: if onTabShown runs while the fragment is not
     * added, the flag becomes false, and the following initViews then calls loadData at view
     * creation.
     */
    private boolean pendingLoad = true;

    /**
     * Before onCreateView creates the adapter, this is a no-op and the flag stays true, so
     * initViews will not load and the list waits for the next onTabShown.
     */
    private void loadData() {
        if (adapter != null) {
            adapter.onRetry();
            pendingLoad = false;
        }
    }


    protected MsgRaiseListAdapter createAdapter() {
        return new MsgRaiseListAdapter(getActivity());
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = createAdapter();
        adapter.setStateListener(new MsgRaiseSwipeListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MsgRaiseLoadMoreListener(this,mLayoutManager));
        // Loads at view creation only when onTabShown cleared the flag earlier while detached.
        if (adapter != null && !pendingLoad) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_content, null);
        ButterKnife.bind(this, rootView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the flag back to true, so a reused instance again defers its first load to
        // onTabShown.
        pendingLoad = true;
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.loadList(true);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Passing true arms loading for the next onTabShown. Passing false clears the flag, which
        // makes onTabShown skip loading and lets the next initViews load instead.
        this.pendingLoad = visible;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Loads the list once, if a load is still pending and the fragment is attached
    @Override
    public void onTabShown() {
        if (pendingLoad) {
            if (!isAdded()) {
                pendingLoad = false;
            } else {
                loadData();
            }
        }
    }
}
