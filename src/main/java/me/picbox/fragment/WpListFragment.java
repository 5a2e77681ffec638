package me.picbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.social.adapter.WallpaperListAdapter;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.GridSpacingDecoration;

/**
 * A grid of wallpapers loaded from a data url, refreshed by swiping down.
 */
public class WpListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String DATA_CLASS_NAME = "me.picbox.wallpaper.Datas";

    /**
     * The swipe refresh layout to refresh the images list.
     */
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * recycler view to show the images.
     */
    @Bind(R.id.images)
    RecyclerView recyclerView;
    WallpaperListAdapter adapter;
    private ViewGroup rootView;

    private String dataUrl;

    /**
     * This relies on the recycler view already having a GridLayoutManager. setupRecyclerView
     * installs it before calling this.
     */
    protected WallpaperListAdapter createAdapter() {
        WallpaperListAdapter adapter = new WallpaperListAdapter(getActivity(), dataUrl);

        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup =
                new WpListSpanSizeLookup(this,
                        adapter, gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        return adapter;
    }

    protected void setupRecyclerView(LayoutInflater inflater, Bundle savedInstanceState) {
        /*
         * change recyclerview to fixed size.
         */
        recyclerView.setHasFixedSize(true);


        /*
         * set layout manager with span count from an integer resource.
         */
        int spans = this.getResources().getInteger(R.integer.wallpaper_grid_spans);

        /*
         * add grid spacing decoration between all items.
         */
        int spacing = DisplayUtils.dpToPx(this.getActivity(), 2.0F);
        // The decoration gets the same span count as the layout manager so the spacing lines up
        // with the columns. The spacing is 2dp converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spans, spacing, true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), spans);
        recyclerView.setLayoutManager(gridLayoutManager);

        /*
         * initialize recyclerView's adapter
         */
        adapter = createAdapter();
        // The adapter is created after the layout manager is set, because createAdapter reads it
        // back.
        adapter.setStateListener(new WpListRefreshListener(this));
        recyclerView.setAdapter(adapter);
        /*
         * add scroll listener to recyclerview.
         */
        recyclerView.addOnScrollListener(new WpListScrollListener(this));
        /*
         * add scroll listener to recyclerview to load more when scroll down.
         */
        recyclerView.addOnScrollListener(
                new WpListLoadMoreListener(this, gridLayoutManager));


        /*
         * start the initial load.
         */
        if (adapter != null) {
            adapter.onRetry();
        }
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wp_list, null);
        ButterKnife.bind(this, rootView);
        // restore the data url after the fragment was recreated.
        if (dataUrl == null && savedInstanceState!=null){
            dataUrl = savedInstanceState.getString("dataUrl");
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        setupRecyclerView(inflater, savedInstanceState);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("WpListFragment");
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.loadData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WpListFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onCreateView reads back.
        outState.putString("dataUrl",this.dataUrl);
        super.onSaveInstanceState(outState);
    }
}
