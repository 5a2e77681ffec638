/*
 * Shows a list loaded from dataUrl in a vertical RecyclerView with pull-to-refresh. setDataUrl has
 * to run before the view is created, because createAdapter hands the current dataUrl to
 * DailyListAdapter; onSaveInstanceState keeps the URL so onCreateView can restore it after
 * recreation. setupRecyclerView adds listener objects that each receive this fragment, starts the
 * first load with onRetry and only then sets the adapter; onRefresh reloads through
 * loadData(true).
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
import me.picbox.social.adapter.DailyListAdapter;

public class WpDailyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {



    DailyListAdapter adapter;

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    private ViewGroup rootView;

    /**
     * Null until setDataUrl or saved state supplies it.
     */
    private String dataUrl;


    protected DailyListAdapter createAdapter() {
        return new DailyListAdapter(getActivity(),dataUrl);
    }


    protected void setupRecyclerView(LayoutInflater inflater, Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();

        adapter.setStateListener(new WpDailyRefreshListener(this));

        recyclerView.addOnScrollListener(new WpDailyScrollListener(this));

        // The load-more listener gets the layout manager so it can query visible positions.
        recyclerView.addOnScrollListener(new WpDailyLoadMoreListener(this,layoutManager));

        if (adapter != null) {
            adapter.onRetry();
        }

        recyclerView.setAdapter(adapter);
    }


    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_content, null);
        ButterKnife.bind(this, rootView);

        // A URL set through setDataUrl wins; the saved one is used only when none was set.
        if(dataUrl == null && savedInstanceState != null){
            dataUrl = savedInstanceState.getString("dataUrl");
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        // Runs after dataUrl is settled, since createAdapter reads it.
        setupRecyclerView(inflater, savedInstanceState);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same "dataUrl" key onCreateView reads back.
        outState.putString("dataUrl", dataUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.loadData(true);
        }
    }

}
