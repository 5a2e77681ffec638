/*
 * Shows a vertical feed list for a type and a user id, with pull-to-refresh and two scroll
 * listeners. onCreateView inflates and binds the layout and restores type and userId from saved
 * state. It then calls initViews, which builds the adapter from those two values and starts a
 * first load at once. onSaveInstanceState writes the same pair, so a re-created instance gets them
 * back.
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
import me.picbox.social.adapter.FeedlistAdapter;

public class StateContentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.content_recycler_view)
    RecyclerView recyclerView;
    private ViewGroup rootView;
    FeedlistAdapter adapter;

    /**
     * Reads type and userId at call time, so both must be set before initViews runs.
     */
    protected FeedlistAdapter createAdapter() {
        return new FeedlistAdapter(getActivity(), type, userId);
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = createAdapter();

        adapter.setStateListener(new StateSwipeListener(this));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new StateScrollListener(this));

        recyclerView.addOnScrollListener(new StateLoadMoreListener(this, linearLayoutManager));

        // The first load starts as soon as the views exist, and again each time the view is
        // created.
        if (adapter != null)
            adapter.onRetry();
    }

    public StateContentFragment() {
    }

    /**
     * Android re-creates fragments through the no-argument constructor. After re-creation, values
     * passed here come back only through the saved state.
     */
    public StateContentFragment(String type, String userId) {
        this.type = type;
        this.userId = userId;
    }


    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    private String type;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_content, null);

        ButterKnife.bind(this, rootView);

        // Restoring must happen before initViews, because the adapter is built from these fields.
        // The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            userId = savedInstanceState.getString("userid");
        }

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setOnRefreshListener(this);

        initViews(inflater, savedInstanceState);

        return rootView;
    }

    @Override
    public void onRefresh() {

        if (adapter != null)
            adapter.requestFeeds(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("type", type);
        outState.putString("userid", userId);

        super.onSaveInstanceState(outState);
    }
}
