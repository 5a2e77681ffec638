package me.picbox.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseCloud;
import com.parse.ParseGeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.base.BaseApplication;
import me.picbox.profile.WallpaperPagerAdapter;
import me.picbox.social.model.Feed;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.IntentUtils;
import me.picbox.utils.ThemeUtils;

/**
 * The fragment containing a pager view of the wallpaper images and the detail view.
 * Instances of this class should always be hosted in the {@link me.picbox.activity.FragmentContainerActivity}
 * which are started from the static <code>start()</code> methods. The wallpapers list is passed to the
 * fragment using the <code>start</code> API.
 */
public class WpInfoListFragment extends Fragment implements ViewPager.OnPageChangeListener {

    public static final String WP_LIST_DATA_KEY = "wp_list_data";
    public static final String FEED_LIST_DATA_KEY = "feed_list_data";
    public static final String WP_CURRENT_DATA_KEY = "wp_current_data";

    WallpaperPagerAdapter pagerAdapter;

    private Context context;
    /**
     * The view pager holding the image gallery.
     */
    @Bind(R.id.pager)
    ViewPager viewPager;

    private ViewGroup rootView;

    /**
     * The current wallpaper passed from the caller.
     */
    private Wallpaper currentWallpaper;

    ArrayList<? extends Wallpaper> wallpapers;
    ArrayList<Feed> feeds;

    /**
     * The current index.
     */
    private int currentIndex = -1;

    boolean isFetching = false;

    /**
     * Start this fragment.
     *
     * @param context   The context from which the activity is started.
     * @param wallpapers The list of wallpapers to be displayed in the images gallery.
     * @param current   The current image. It must be in the <code>wallpapers</code> list. Otherwise,
     *                  the behavior is undefined.
     */
    public static void start(Context context, ArrayList<? extends Wallpaper> wallpapers,
                             Wallpaper current) {
        ParamMap params = new ParamMap();
        params.put(WP_LIST_DATA_KEY, wallpapers);
        params.put(WP_CURRENT_DATA_KEY, current);
        FragmentContainerActivity.start(context, WpInfoListFragment.class, params);
    }

    /**
     * Start this fragment, passing the location of the element it is opened from.
     *
     * @param context   The context from which the activity is started.
     * @param wallpapers The list of wallpapers to be displayed in the images gallery.
     * @param current   The current image. It must be in the <code>wallpapers</code> list. Otherwise,
     *                  the behavior is undefined.
     * @param location  The location of the element the fragment is opened from.
     */
    public static void start(Context context, ArrayList<? extends Wallpaper> wallpapers,
                             Wallpaper current, int[] location) {
        ParamMap params = new ParamMap();
        params.put(WP_LIST_DATA_KEY, wallpapers);
        params.put(WP_CURRENT_DATA_KEY, current);
        FragmentContainerActivity.startWithReveal(context, WpInfoListFragment.class, params, location);
    }

    /**
     * Collects the wallpaper ids whose feeds are not loaded yet, in a window around currentIndex:
     * 20 before and 19 after. With currentIndex 5 and 100 wallpapers this scans 0..24. While feeds
     * is null, every id in the window is collected.
     */
    public List<String> collectUnloadedWids() {
        int start = Math.max(0, currentIndex - 20);
        int end = Math.min(currentIndex + 20 - 1, wallpapers.size() - 1);
        List<String> wids = new ArrayList<>();
        int i = start;
        while (i <= end) {
            // A feed with a null objectId is a placeholder built in setupContent and has not been
            // filled by a fetch yet.
            if (feeds == null || feeds.get(i).objectId == null) {
                wids.add(wallpapers.get(i).objectId);
            }
            i++;
        }
        return wids;
    }

    /**
     * Called from onCreateView after ButterKnife has bound viewPager. The list and current
     * wallpaper come from the arguments, while feeds and the index come from saved state.
     */
    protected void setupContent(LayoutInflater inflater, Bundle savedInstanceState) {
        context = (BaseActivity) getActivity();
        ((BaseActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);

        if(getArguments()!=null){
            wallpapers = (ArrayList<? extends Wallpaper>) getArguments().getSerializable(WP_LIST_DATA_KEY);
            currentWallpaper = (Wallpaper) getArguments().getSerializable(WP_CURRENT_DATA_KEY);
        }
        if(savedInstanceState!=null){
            feeds = (ArrayList<Feed>) savedInstanceState.getSerializable(FEED_LIST_DATA_KEY);
            currentIndex = savedInstanceState.getInt("currentIndex", -1);
        }

        pagerAdapter = new WallpaperPagerAdapter(getChildFragmentManager(), wallpapers);
        // A saved index is kept only when it is inside the list. Otherwise the position is found
        // by matching objectId against the current wallpaper.
        if (currentIndex < 0 || currentIndex >= wallpapers.size()) {
            for (int i = 0; i < wallpapers.size(); i++) {
                if (wallpapers.get(i).objectId.equals(currentWallpaper.objectId)) {
                    currentIndex = i;
                    break;
                }
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // False jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        viewPager.addOnPageChangeListener(this);

        // One placeholder Feed per wallpaper, in the same order, so feeds and wallpapers can be
        // indexed by the same pager position.
        if (null == feeds || feeds.isEmpty()) {
            feeds = new ArrayList<>();
            for (Wallpaper wallpaper : wallpapers) {
                Feed feed = new Feed();
                feed.wallpaper = wallpaper;
                feeds.add(feed);
            }
        }
        // Starts the fetch before onPageSelected, which may call fetchFeeds again. That second
        // call does nothing while isFetching is true.
        fetchFeeds();
        onPageSelected(currentIndex);
    }

    /**
     * Sends at most one request at a time. The isFetching flag is set when a request is sent and
     * cleared by WpInfoListLoadCallback when it answers.
     */
    public void fetchFeeds() {
        if (!isFetching) {
            List<String> wids = collectUnloadedWids();
            if (wids != null && !wids.isEmpty()) {
                isFetching = true;
                Map<String, Object> arguments = new HashMap<>();

                arguments.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
                arguments.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
                // Latitude and longitude are sent only when a geo point is known. Width, height
                // and wids are always sent.
                ParseGeoPoint geoPoint = BaseApplication.getInstance().getGeoPoint();
                if (geoPoint != null){
                    arguments.put("latitude", geoPoint.getLatitude());
                    arguments.put("longitude", geoPoint.getLongitude());
                }
                arguments.put("wids", wids);
                ParseCloud.callFunctionInBackground("fetchFeedsByWids", arguments,
                        new WpInfoListLoadCallback(this));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_wp_info_list, menu);

        int themeColor = ThemeUtils.getThemeColor(getContext(), R.attr.themeColorPrimaryDark);
        MenuItem shareMenu = menu.findItem(R.id.menu_share);
        Drawable sharableIcon = shareMenu.getIcon();
        // mutate() keeps the color filter from tinting other uses of the same icon drawable.
        sharableIcon.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        shareMenu.setIcon(sharableIcon);

        MenuItem reportMenu = menu.findItem(R.id.menu_report);
        Drawable reportIcon = reportMenu.getIcon();
        reportIcon.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        reportMenu.setIcon(reportIcon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wp_info_list, null);
        ButterKnife.bind(this, rootView);
        setupContent(inflater,savedInstanceState);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        if (item.getItemId() == R.id.menu_share) {
            // currentIndex tracks the selected page through onPageSelected.
            IntentUtils.showShareDialog(context,wallpapers.get(currentIndex).objectId,wallpapers.get(currentIndex).image);
            retVal = true;
        } else if (item.getItemId() == R.id.menu_report) {
            ReportFragment.start(BaseActivity.getInstance(), wallpapers.get(currentIndex).objectId);
            retVal = true;
        } else {
            retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    /**
     * If the feed at this position is loaded, it is bound to the page fragment. Nothing is bound
     * when the pager has not created that fragment yet. An unloaded feed triggers a fetch instead.
     */
    @Override
    public void onPageSelected(int position) {
        this.currentIndex = position;

        if (feeds != null && feeds.get(position).objectId != null) {
            WpInfoFragment fragment = pagerAdapter.findExistingFragment(position);
            if (fragment != null) {
                fragment.bindFeed(feeds.get(position), wallpapers.get(position));
            }
        } else {
            fetchFeeds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The feeds and the index are saved together, and only when feeds exists. setupContent
        // restores both.
        if (feeds != null) {
            outState.putSerializable(FEED_LIST_DATA_KEY, feeds);
            outState.putInt("currentIndex", currentIndex);
        }
    }
}
