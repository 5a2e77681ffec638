/*
 * Shows a category list in a RecyclerView with pull-to-refresh. Unlike the album and daily lists
 * it needs no data URL: createAdapter builds a CategoryListAdapter from the activity alone.
 * onCreateView binds the views, runs setupRecyclerView, which sets the adapter, adds listener
 * objects that receive this fragment and starts the first load with onRetry, and only then
 * registers the refresh listener; onRefresh reloads through loadCategories(true).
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
import me.picbox.social.adapter.CategoryListAdapter;

public class WpCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {



    CategoryListAdapter adapter;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    private ViewGroup rootView;


    protected CategoryListAdapter createAdapter() {
        return new CategoryListAdapter(getActivity());
    }


    protected void setupRecyclerView(LayoutInflater inflater, Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);

        // The one-argument constructor gives a vertical, non-reversed layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();

        adapter.setStateListener(new WpCategoryRefreshListener(this));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new WpCategoryScrollListener(this));

        // The load-more listener gets the layout manager so it can query visible positions.
        recyclerView.addOnScrollListener(new WpCategoryLoadMoreListener(this, layoutManager));

        if (adapter != null) {
            adapter.onRetry();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_content, null);
        ButterKnife.bind(this, rootView);

        setupRecyclerView(inflater, savedInstanceState);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves nothing of its own, so recreation starts a fresh list.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.loadCategories(true);
        }
    }

}
