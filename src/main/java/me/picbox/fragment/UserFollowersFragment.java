/*
 * Shows the followers of a given user as a vertical list with pull-to-refresh. The start overloads
 * pack the user id into a ParamMap and open the fragment in FragmentContainerActivity: plainly,
 * with a reveal location, for a result, or for a result with a reveal location. onCreateView reads
 * the id back, binds the views, hooks up the swipe layout and calls setupView. setupView sets
 * context, builds the adapter from context and id, registers state and load-more listeners, calls
 * onRetry and attaches the adapter. A swipe calls onRefresh, which asks the adapter for
 * loadList(true).
 */
package me.picbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.social.adapter.UserFansListAdapter;
import me.picbox.utils.DisplayUtils;

public class UserFollowersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * start stores the id under this key and onCreateView reads it back with the same key.
     */
    public static final String ARG_USER_ID = "userid";
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    UserFansListAdapter adapter;
    private String userId;
    private ViewGroup rootView;
    /**
     * Set to the activity in setupView; createAdapter uses it, so it is null until setupView runs.
     */
    private Context context;

    public static void start(Context context, String userId) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.start(context, UserFollowersFragment.class, params);
    }

    public static void start(Context context, String userId, int[] revealLoc) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startWithReveal(context, UserFollowersFragment.class, params, revealLoc);
    }

    /**
     * These two variants take a FragmentActivity and a requestCode so the container is started for
     * a result.
     */
    public static void start(FragmentActivity context, int requestCode, String userId) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startForResult(context, UserFollowersFragment.class, params, requestCode);
    }

    public static void start(FragmentActivity context, int requestCode, String userId, int[] revealLoc) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startWithRevealForResult(context, UserFollowersFragment.class, params, requestCode, revealLoc);
    }

    private UserFansListAdapter createAdapter() {
        // Depends on context and userId; setupView assigns context and onCreateView assigns userId
        // before this is called.
        return new UserFansListAdapter(context, userId);
    }

    // layout resource of the swipe-refresh list screen
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    protected void setupView(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Must be assigned before createAdapter below, which passes this field to the adapter.
        context = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.user_followers_title);

        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();

        adapter.setStateListener(new UserFollowersSwipeListener(this));
        recyclerView.addOnScrollListener(new UserFollowersLoadMoreListener(this, layoutManager));
        // onRetry runs before the adapter is attached to recyclerView, with the state listener
        // already registered.
        if (adapter != null) {
            adapter.onRetry();
        }
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Without arguments userId stays null and the adapter is created with a null id.
            if (getArguments() != null) {
                userId = getArguments().getString(ARG_USER_ID);
            }
            ButterKnife.bind(this, rootView);

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
                // The spinner appears at the top edge (offset 0) and comes to rest 72 dp,
                // converted to pixels, below it; true turns on its scaling.
                swipeRefreshLayout.setProgressViewOffset(true, 0, DisplayUtils.dpToPx(getActivity(), 72.0F));
            }
            setupView(inflater, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UserFollowersFragment.class.getSimpleName());
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the list with loadList(true); before setupView has created the adapter
        // the gesture does nothing.
        if (adapter != null) {
            adapter.loadList(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UserFollowersFragment.class.getSimpleName());
    }
}
