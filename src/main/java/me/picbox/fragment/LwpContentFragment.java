/*
 * Shows a vertical list backed by LwpListAdapter, whose data URL depends on the tab type passed to
 * the constructor. onCreateView binds the views, picks dataUrl, hooks up pull-to-refresh and calls
 * initViews. initViews builds the adapter from dataUrl, attaches the listeners and calls onRetry
 * at once, unlike the Msg fragments, which wait for onTabShown. A swipe reloads through
 * loadData(true), and dataUrl is saved across recreation.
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
import me.picbox.social.adapter.LwpListAdapter;

public class LwpContentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    LwpListAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.list_recyclerView)
    RecyclerView recyclerView;

    private String dataUrl;
    private ViewGroup rootView;
    private String type;

    protected LwpListAdapter createAdapter() {
        return new LwpListAdapter(getActivity(), dataUrl);
    }

    public LwpContentFragment() {
    }
    /**
     * type is read only in onCreateView to choose the URL. The framework recreates fragments
     * through the empty constructor, which leaves type null.
     */
    public LwpContentFragment(String type) {
        this.type = type;
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // createAdapter reads dataUrl, so onCreateView must assign it before initViews runs.
        adapter = createAdapter();
        adapter.setStateListener(new LwpScrollListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LwpContentScrollListener(this));
        recyclerView.addOnScrollListener(new LwpContentLoadMoreListener(this,mLayoutManager));
        if (adapter != null) {
            adapter.onRetry();
        }
    }


    /**
     * createAdapter passes this value to the adapter, and onSaveInstanceState saves it.
     * onCreateView reassigns it on every branch.
     */
    public void setDataUrl(String url) {
        this.dataUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_content, null);
        ButterKnife.bind(this, rootView);

        // The saved URL comes first, so a recreated instance keeps its list even though type is
        // then null. Any type other than TAB_HOT, including null, falls to getTopCreatedUrl.
        if (savedInstanceState != null) {
            dataUrl = savedInstanceState.getString("dataUrl");
        } else if(LwpTabFragment.TAB_HOT.equals(type)) {
            dataUrl = LwpListAdapter.getTopDownloadUrl();
        } else {
            dataUrl = LwpListAdapter.getTopCreatedUrl();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.loadData(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dataUrl", dataUrl);
        super.onSaveInstanceState(outState);
    }
}
