/*
 * Shows, as a vertical list with pull-to-refresh, the users that a given user follows. Each start
 * overload wraps the user id in a ParamMap for FragmentContainerActivity, optionally with a reveal
 * location and optionally for a result. onCreateView takes the id from the arguments, binds the
 * views, attaches the refresh listener and runs setupView. setupView stores the activity as
 * context, creates the adapter, adds state and load-more listeners, calls onRetry and attaches the
 * adapter. Swiping calls onRefresh, which runs loadUsers(true).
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
import me.picbox.social.adapter.UserFollowListAdapter;
import me.picbox.utils.DisplayUtils;

public class UserFollowingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * start writes the id with this key and onCreateView reads it with the same key, so the two
     * stay in step.
     */
    public static final String ARG_USER_ID = "userId";

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    UserFollowListAdapter adapter;
    private String userId;
    private ViewGroup rootView;
    /**
     * Holds the activity once setupView runs; createAdapter passes it to the adapter, so it is
     * null before that.
     */
    private Context context;

    public static void start(Context context, String userId) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.start(context, UserFollowingFragment.class, params);
    }

    public static void start(Context context, String userId, int[] revealLoc) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startWithReveal(context, UserFollowingFragment.class, params, revealLoc);
    }

    /**
     * The for-result variants need a FragmentActivity and a requestCode so the container can
     * return a result to the caller.
     */
    public static void start(FragmentActivity context, int requestCode, String userId) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startForResult(context, UserFollowingFragment.class, params, requestCode);
    }

    public static void start(FragmentActivity context, int requestCode, String userId, int[] revealLoc) {
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startWithRevealForResult(context, UserFollowingFragment.class, params, requestCode, revealLoc);
    }

    private UserFollowListAdapter createAdapter() {
        // Relies on context from setupView and userId from onCreateView, both set before setupView
        // invokes this.
        return new UserFollowListAdapter(context, userId);
    }

    // layout resource of the swipe-refresh list screen
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    protected void setupView(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Has to precede createAdapter below, which reads this field.
        context = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.user_following_title);

        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        adapter.setStateListener(new UserFollowingSwipeListener(this));
        recyclerView.addOnScrollListener(new UserFollowingLoadMoreListener(this, layoutManager));
        // onRetry is called while the adapter is not yet attached to recyclerView, after its state
        // listener is in place.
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
            // If no arguments were supplied, userId remains null and the adapter receives null.
            if (getArguments() != null) {
                userId = getArguments().getString(ARG_USER_ID);
            }
            ButterKnife.bind(this, rootView);

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
                // The spinner starts at the top edge, offset 0, and settles 72 dp below it in
                // pixels; passing true enables its scaling.
                swipeRefreshLayout.setProgressViewOffset(true, 0, DisplayUtils.dpToPx(getActivity(), 72.0F));
            }
            setupView(inflater, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UserFollowingFragment.class.getSimpleName());
    }

    @Override
    public void onRefresh() {
        // A swipe reloads via loadUsers(true); if the adapter does not exist yet, the gesture has
        // no effect.
        if (adapter != null) {
            adapter.loadUsers(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UserFollowingFragment.class.getSimpleName());
    }
}
