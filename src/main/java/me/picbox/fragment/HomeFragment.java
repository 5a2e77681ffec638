/*
 * Builds the home screen: a banner carousel, two grids of square wallpaper and live wallpaper
 * previews, four author cards and an album list, all filled from one HomeData object. onCreateView
 * binds the views and calls initView, which sizes grid cells and then takes HomeData from the
 * saved state, from the application's configuration, or from a background HomeDataLoader, in that
 * order. renderHomeData draws whatever HomeData holds and turns pull-to-refresh off once data is
 * present. Title-row actions arrive in onAction and album taps in onItemClick; HomeData is saved
 * with the instance state so a re-created fragment need not reload it.
 */
package me.picbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.picbox.R;
import me.picbox.activity.MainActivity;
import me.picbox.activity.WpAlbumInfoActivity;
import me.picbox.base.BaseApplication;
import me.picbox.model.HomeData;
import me.picbox.model.Lwp;
import me.picbox.model.OpData;
import me.picbox.social.model.User;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DisplayUtils;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;
import me.picbox.view.HomeListView;
import me.picbox.view.SquaredImageView;
import me.picbox.view.TitleActionListener;
import me.picbox.view.TitleActionView;
import me.picbox.view.banner.BGABanner;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener, TitleActionListener {

    public static final int REQUEST_HOME = 1001;

    public static final int REQUEST_REFRESH = REQUEST_HOME + 1;

    static final String TAG = HomeFragment.class.getSimpleName();

    private ViewGroup rootView;


    /**
     * 滚动控件
     */
    @Bind(R.id.scrollView)
    com.melnykov.fab.ObservableScrollView scrollView;

    /**
     * 运营图
     */
    @Bind(R.id.image_carousel_view)
    BGABanner imageCarouselView;

    /**
     * 热门壁纸
     */
    @Bind(R.id.wallpaper_commend)
    TitleActionView wallpaperCommend;

    /**
     * 最热动态
     */
    @Bind(R.id.livewallpaper_commend)
    TitleActionView livewallpaperCommend;

    /**
     * 热门作者
     */
    @Bind(R.id.author_commend)
    TitleActionView authorCommend;

    /**
     * 专辑推荐
     */
    @Bind(R.id.special_commend)
    TitleActionView specialCommend;


    /**
     * 热门壁纸列表
     */
    @Bind(R.id.wallpaper_commend_gridview)
    GridLayout wallpaperCommendGridLayout;

    /**
     * 最热动态
     */
    @Bind(R.id.livewallpaper_commend_gridview)
    GridLayout liveWallpaperCommendGridLayout;

    /**
     * 热门作者
     */
    @Bind(R.id.author_commend_layout)
    LinearLayout authorCommendGridLayout;

    /**
     * 专辑推荐列表
     */
    @Bind(R.id.special_commend_gridview)
    HomeListView specialCommendListView;

    /**
     * swipe
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * home data
     */
    HomeData homeData;

    /**
     * 专辑列表adapter
     */
    private AlbumListAdapter adapter;

    /**
     * 当前页面数据是否正处于加载当中
     */
    private boolean isLoading;

    /**
     * context
     */
    Context context;


    /**
     * Fills the four author cards with four different users chosen at random from homeData.users.
     * Each pick is removed from the working copy, so no user appears twice: for [A,B,C,D,E],
     * nextInt(5)=2 picks C and leaves [A,B,D,E] for the next pick. homeData must be non-null with
     * at least four users, since nextInt(0) throws, and authorCommendGridLayout needs four
     * children laid out as cards.
     */
    public void refreshAuthorCommend() {
        // 随机
        List<User> addUsers = new ArrayList<User>();
        // Copying keeps homeData.users intact while picks are removed.
        addUsers.addAll(homeData.users);

        Random random = new Random();
        for (int i = 0; i < 4; i++) {

            int index = random.nextInt(addUsers.size());
            User user = addUsers.get(index);

            LinearLayout linearLayout = (LinearLayout) authorCommendGridLayout.getChildAt(i);
            CircleImageView head = (CircleImageView) linearLayout.findViewById(R.id.author_photo);
            TextView title = (TextView) linearLayout.findViewById(R.id.author_name);
            FollowBtn followBtn = (FollowBtn) linearLayout.findViewById(R.id.follow_btn);

            if (user != null && linearLayout != null) {

                Picasso.with(context)
                        .load(user.avatar)
                        .placeholder(R.drawable.ic_person_r_h24)
                        .error(R.drawable.ic_person_r_h24)
                        .into(head);

                head.setOnClickListener(new HomeUserClickListener(this, user));
                title.setText(user.name);
                followBtn.bindUser(context, user);
            }

            addUsers.remove(index);
        }

        // The author title's action button calls onAction, which reshuffles these cards.
        authorCommend.setOnActionClickListener(this);
    }


    private boolean isDataShown = false;


    /**
     * Makes one clickable ImageView per operation entry for the banner, in list order; a null list
     * yields an empty list. Each image is loaded with centerInside against the screen width and
     * shown center-cropped in its view.
     */
    private List<View> buildOpViews(List<OpData> opDatas) {

        int screenWidth = DisplayUtils.getScreenWidth(getActivity());

        List<View> views = new ArrayList<View>();
        if (opDatas != null) {
            // 获得data数据
            for (OpData opData : opDatas) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(context)
                        .load(opData.img)
                        .resize(screenWidth, 9999)
                        .centerInside()
                        .into(imageView);
                imageView.setOnClickListener(new HomeOpClickListener(this, opData));
                views.add(imageView);
            }
        }

        return views;
    }

    /**
     *  设置gridlayout布局的宽高
     */
    private void bindGridItemSizes() {
        // Cell side is (screen width - 36dp) / 3; for example a 1080px screen at density 3 gives
        // (1080 - 108) / 3 = 324px.
        int sw = DisplayUtils.getScreenWidth(getContext());
        sw -= DisplayUtils.dpToPx(getContext(), 36.0F);
        int wh = sw / 3;

        // Cells are sized only while homeData is set; each grid child is a ViewGroup whose first
        // child is the SquaredImageView.
        if (homeData != null) {
            // 热门壁纸
            for (int i = 0; i < wallpaperCommendGridLayout.getChildCount(); i++) {
                ViewGroup parent = (ViewGroup) wallpaperCommendGridLayout.getChildAt(i);
                SquaredImageView imageView = (SquaredImageView) parent.getChildAt(0);

                imageView.getLayoutParams().width = wh;
                imageView.getLayoutParams().height = wh;
            }

            wallpaperCommend.setOnActionClickListener(this);

            // 最热动态
            for (int i = 0; i < liveWallpaperCommendGridLayout.getChildCount(); i++) {
                ViewGroup parent = (ViewGroup) liveWallpaperCommendGridLayout.getChildAt(i);
                SquaredImageView imageView = (SquaredImageView) parent.getChildAt(0);

                imageView.getLayoutParams().width = wh;
                imageView.getLayoutParams().height = wh;
            }

            livewallpaperCommend.setOnActionClickListener(this);
        }

    }

    /**
     * Needs the views bound first. Cells are sized as in bindGridItemSizes and images are
     * requested at exactly that size.
     */
    final void renderHomeData() {
        scrollView.setVerticalScrollBarEnabled(false);

        int sw = DisplayUtils.getScreenWidth(getContext());
        sw -= DisplayUtils.dpToPx(getContext(), 36.0F);
        int wh = sw / 3;

        // Without data, pull-to-refresh stays available so the user can retry loading; once data
        // is shown it is turned off.
        if (homeData == null) {
            // 可下拉刷新
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
            // 热门壁纸
            for (int i = 0; i < homeData.wallpapers.size() && i < wallpaperCommendGridLayout.getChildCount(); i++) {
                Wallpaper wallpaper = homeData.wallpapers.get(i);
                ViewGroup parent = (ViewGroup) wallpaperCommendGridLayout.getChildAt(i);
                SquaredImageView imageView = (SquaredImageView) parent.getChildAt(0);

                // init size
                imageView.getLayoutParams().width = wh;
                imageView.getLayoutParams().height = wh;

                Picasso.with(context)
                        .load(wallpaper.smallImg)
                        .centerCrop()
                        .resize(wh, wh)
                        .into(imageView);

                // event
                imageView.setOnClickListener(new WallpaperInfoClickListener(this, wallpaper));
            }

            wallpaperCommend.setOnActionClickListener(this);

            // 最热动态
            for (int i = 0; i < homeData.lwps.size() && i < liveWallpaperCommendGridLayout.getChildCount(); i++) {
                Lwp lwp = homeData.lwps.get(i);
                ViewGroup parent = (ViewGroup) liveWallpaperCommendGridLayout.getChildAt(i);
                SquaredImageView imageView = (SquaredImageView) parent.getChildAt(0);

                // init size
                imageView.getLayoutParams().width = wh;
                imageView.getLayoutParams().height = wh;

                Picasso.with(context)
                        .load(lwp.previewImg)
                        .centerCrop()
                        .resize(wh, wh)
                        .into(imageView);

                // event
                imageView.setTag(lwp);

                // The listener is built without the Lwp; the item travels in the view's tag set
                // just before.
                imageView.setOnClickListener(new LwpLinkClickListener(this));

            }

            livewallpaperCommend.setOnActionClickListener(this);

            // init authorcommend
            refreshAuthorCommend();

            // init specailcommmend
            adapter = new AlbumListAdapter(this, context);
            specialCommendListView.setAdapter(adapter);
            specialCommendListView.setFocusable(false);
            // Album taps go to onItemClick, which looks the album up in this adapter by position.
            specialCommendListView.setOnItemClickListener(this);
            specialCommend.setOnActionClickListener(this);

            // init carousel
            imageCarouselView.setViews(buildOpViews(homeData.opDatas));


            // scroll
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Starts HomeDataLoader for this fragment. From Honeycomb on, execute() runs tasks one at a
     * time on a shared serial queue, so the thread pool executor is chosen to let it run alongside
     * other tasks.
     */
    final void loadHomeData() {
        HomeDataLoader homeDataLoader = new HomeDataLoader(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            homeDataLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            homeDataLoader.execute();
        }
    }

    /**
     * 初始化控件
     */
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        this.context = getActivity();

        // 设置grid item的wh
        bindGridItemSizes();

        // A re-created fragment reuses the HomeData saved in onSaveInstanceState; if that was
        // null, renderHomeData just enables pull-to-refresh.
        if (savedInstanceState != null) {
            // 如果re-create
            homeData = (HomeData) savedInstanceState.getSerializable("homeData");
            renderHomeData();
        } else {
            // 首页数据
            homeData = BaseApplication.getInstance().getConfiguration().getHomeData();
            // The application's cached configuration is tried first, and only if it holds no data
            // is a background load started.
            if (homeData != null) {
                renderHomeData();
            } else {
                loadHomeData();
            }
        }

        // swipe
        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    /**
     * Handles the title-row action buttons by view id. The three navigation cases cast context to
     * MainActivity, so the host must be a MainActivity; the two WpFragment cases differ only in
     * the SET_INDEX argument, 1 or 4. Ids not listed are ignored.
     */
    @Override
    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.livewallpaper_commend:
                ((MainActivity) context).switchFragment(new LwpTabFragment(), R.string.title_livewallpapers);
                break;
            case R.id.author_commend:
                refreshAuthorCommend();
                break;
            case R.id.wallpaper_commend:
                WpFragment fragment = new WpFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("me.picbox.wallpaper.SET_INDEX", 1);
                fragment.setArguments(arguments);
                ((MainActivity) context).switchFragment(fragment, R.string.title_wallpapers);
                break;
            case R.id.special_commend:
                WpFragment fragment2 = new WpFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putInt("me.picbox.wallpaper.SET_INDEX", 4);
                fragment2.setArguments(arguments2);
                ((MainActivity) context).switchFragment(fragment2, R.string.title_wallpapers);
                break;
        }
    }

    /**
     * Binding must precede initView, which reads the bound fields at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);

        initView(inflater, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens WpAlbumInfoActivity with the album at the tapped position as the album extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(getContext(), WpAlbumInfoActivity.class);
            intent.putExtra("album", adapter.getAlbum(position));
            startActivity(intent);

    }

    /**
     * onPageEnd here and onPageStart in onResume bracket the time this page is visible for Umeng
     * analytics.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
    }

    /**
     * Stores homeData under the same key initView reads back when the fragment is re-created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存数据, re-create时恢复
        outState.putSerializable("homeData", homeData);

        super.onSaveInstanceState(outState);
    }
}
