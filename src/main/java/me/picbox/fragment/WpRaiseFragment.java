/*
 * Shows a refreshable vertical list of raises keyed either by a feed id or by a wallpaper id.
 * Static start methods put the id into a param map and open the fragment inside the container
 * activity, optionally with a reveal animation or for a result. onCreateView inflates the layout,
 * reads the ids from the arguments and binds the views. setupViews then builds the adapter, which
 * starts the first load, and swipe-to-refresh reloads through the same adapter.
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
import me.picbox.social.adapter.FeedRaiseListAdapter;

public class WpRaiseFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Each start method sets only one of these two keys, so the other argument reads back as null.
     */
    public static final String FEED_ID_KEY = "feedid";
    public static final String WID_KEY = "wid";

    FeedRaiseListAdapter adapter;

    private Context context;
    private String feedId;
    private String wid;

    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.images)
    RecyclerView recyclerView;
    private ViewGroup rootView;


    public static void startByFeedId(Context context, String feedId) {
        ParamMap params = new ParamMap();
        params.put(FEED_ID_KEY, feedId);
        FragmentContainerActivity.start(context, WpRaiseFragment.class, params);
    }

    public static void startByFeedId(final android.content.Context context, final String feedId,
                                     int[] location) {
        ParamMap params = new ParamMap();
        params.put(FEED_ID_KEY, feedId);
        FragmentContainerActivity.startWithReveal(context, WpRaiseFragment.class, params, location);
    }

    /**
     * The request code is passed to the container's result-starting call so the caller can tell
     * this launch's result apart.
     */
    public static void startByFeedId(FragmentActivity activity, int requestCode, String feedId) {
        ParamMap params = new ParamMap();
        params.put(FEED_ID_KEY, feedId);
        FragmentContainerActivity.startForResult(activity, WpRaiseFragment.class, params, requestCode);
    }

    public static void startByFeedId(FragmentActivity activity, int requestCode, String feedId,
                                         int[] location) {
        ParamMap params = new ParamMap();
        params.put(FEED_ID_KEY, feedId);
        FragmentContainerActivity.startWithRevealForResult(activity, WpRaiseFragment.class, params, requestCode, location);
    }


    public static void startByWid(Context context, String wid) {
        ParamMap params = new ParamMap();
        params.put(WID_KEY, wid);
        FragmentContainerActivity.start(context, WpRaiseFragment.class, params);
    }

    private FeedRaiseListAdapter createAdapter() {
        // The feed id takes precedence and is used with flag false. Otherwise the wallpaper id is
        // used with flag true, even when it is also null.
        if (feedId != null) {
            return new FeedRaiseListAdapter(context, feedId, false);
        } else {
            return new FeedRaiseListAdapter(context, wid, true);
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_wp_info_raise_list;
    }

    protected void setupViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // The host activity must be a BaseActivity with a support action bar; otherwise the cast
        // or the action bar call throws.
        context = (BaseActivity) getActivity();
        ((BaseActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) context).getSupportActionBar().setTitle(R.string.title_raise_list);
        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        int orientation = LinearLayoutManager.VERTICAL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();
        // The state listener is attached before the first load starts, so that load's state
        // changes already reach it.
        adapter.setStateListener(new WpRaiseRefreshListener(this));
        recyclerView.addOnScrollListener(new WpRaiseLoadMoreListener(this, layoutManager));

        /*
         *  init adapter for the first load.
         */
        if (adapter != null) {
            adapter.onRetry();
        }
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout ids are positive, so this branch runs unless a subclass returns zero or less, in
        // which case null is returned.
        if (this.getLayoutId() > 0) {
            rootView = (ViewGroup) inflater.inflate(this.getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            // The ids must be read before setupViews, because createAdapter chooses its key from
            // them.
            if (getArguments()!=null){
                feedId = getArguments().getString(FEED_ID_KEY);
                wid = getArguments().getString(WID_KEY);
            }
            ButterKnife.bind(this, rootView);

            if (this.swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(this);
            }
            setupViews(inflater, savedInstanceState);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page begun in onResume, under the same page name.
        MobclickAgent.onPageEnd("WpRaiseFragment");
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // A swipe reloads the raises through the adapter with the flag set to true.
            adapter.loadRaises(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WpRaiseFragment");
    }
}
