/*
 * Shows one wallpaper in detail: the full-screen image, the uploader, like and comment counts, and
 * buttons to like, favorite, download, customise or set it. onCreateView inflates the layout and
 * binds the views, then setupContent reads the arguments and any saved feed, and then
 * bindWallpaper starts the image load. bindWallpaper then either asks Feed to fetch the feed info
 * remotely or builds a local Feed and passes it to bindFeed. bindFeed in turn fills the counters
 * and user row through updateInfoViews. The shared fields feed, wallpaper and context are set
 * along this path, so setupContent must run before any method that reads them.
 */
package me.picbox.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.SetWallpaperActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.base.BaseApplication;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.social.model.Feed;
import me.picbox.social.model.User;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DisplayUtils;
import me.picbox.view.CircleImageView;
import me.picbox.view.FollowBtn;
import me.picbox.view.WallpaperPopup;

public class WpInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * The interpolators are shared by all instances. The overshoot tension of 4.0 makes the scale
     * animation bounce well past its end value before it settles.
     */
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);
    /**
     * Passed to FeedCommentFragment as the request code and matched in onActivityResult to update
     * the comment count.
     */
    public static final int REQUEST_COMMENT = 2001;
    private Object lock = new Object();
    Context context;
    Wallpaper wallpaper;
    private Feed feed;
    boolean liked;
    /**
     * Defaults to true and is replaced by the "needLoadFeed" argument in setupContent. When false,
     * the counters come only from the passed wallpaper or a saved feed.
     */
    private boolean loadFeed = true;
    private int screenWidth;
    private ViewGroup rootView;
    @Bind(R.id.user_avatar)
    CircleImageView userAvatar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_sex)
    ImageView userSex;
    @Bind(R.id.wall_info_comment_num)
    TextView wallInfoCommentNum;
    @Bind(R.id.wall_info_like_num)
    TextSwitcher wallInfoLikeNum;
    @Bind(R.id.create_time)
    TextView createTime;
    @Bind(R.id.wallpaper_image_view)
    ImageView wallImageView;
    @Bind(R.id.info_layout)
    View infoLayout;
    @Bind(R.id.user_layout)
    View userLayout;
    @Bind(R.id.wall_follow_btn)
    FollowBtn followBtn;
    @Bind(R.id.like_btn)
    ImageButton likeBtn;
    @Bind(R.id.setToButton)
    Button wallInfoSetTo;
    @Bind(R.id.favoriteBtn)
    ImageButton favoriteBtn;
    @Bind(R.id.downloadBtn)
    ImageButton downloadBtn;
    @Bind(R.id.diyBtn)
    ImageButton diyBtn;

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;

    /**
     * Same as the two-argument form with loadFeed set to true, so the feed is fetched remotely
     * when the wallpaper has an objectId.
     */
    public static WpInfoFragment newInstance(Wallpaper wallpaper) {
        return newInstance(wallpaper, true);
    }

    /**
     * The keys "wp" and "needLoadFeed" must stay in step with the ones setupContent reads back
     * from getArguments().
     */
    public static WpInfoFragment newInstance(Wallpaper wallpaper, boolean loadFeed) {
        WpInfoFragment fragment = new WpInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("wp", wallpaper);
        args.putBoolean("needLoadFeed", loadFeed);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a "wp" entry is put into the parameters; no "needLoadFeed" entry is given.
     */
    public static void start(Context context, Wallpaper wallpaper) {
        ParamMap params = new ParamMap();
        params.put("wp", wallpaper);
        FragmentContainerActivity.start(context, WpInfoFragment.class, params);
    }

    /**
     * Opens the same container through its reveal variant, passing location as the point the
     * reveal starts from.
     */
    public static void startForResult(Context context, Wallpaper wallpaper, int[] location) {
        ParamMap params = new ParamMap();
        params.put("wp", wallpaper);
        FragmentContainerActivity.startWithReveal(context, WpInfoFragment.class, params, location);
    }

    /**
     * Detaches any system UI visibility listener from the decor view before the image tap switches
     * to fullscreen, so no listener reacts to that change.
     */
    @TargetApi(11)
    private void clearUiVisibilityListener() {
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then bound before setupContent, because bindWallpaper and the
        // methods after it use the bound view fields.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_wp_info, null);
        ButterKnife.bind(this, rootView);
        setupContent(inflater, savedInstanceState);
        return rootView;
    }

    /**
     * With no wallpaper, only a failure toast is shown and no click listeners are attached.
     * Otherwise the image is loaded at screen size with no memory caching. It is tagged with its
     * URL so onDestroy can cancel the load.
     */
    private void bindWallpaper() {
        if (wallpaper == null) {
            Toast.makeText(context, R.string.wallpaper_load_fail, Toast.LENGTH_SHORT).show();
        } else {
            screenWidth = DisplayUtils.getScreenWidth(context);
            int screenHeight = DisplayUtils.getScreenHeight(context);
            if (wallpaper.image != null) {
                BaseApplication.getInstance().getPicasso().load(wallpaper.image)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .tag(wallpaper.image)
                        .priority(Picasso.Priority.HIGH)
                        .centerInside()
                        .resize(screenWidth, screenHeight)
                        .into(wallImageView);
                // tapping the image toggles the info overlays
                wallImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // The visibility of userLayout is the toggle state. When visible, both
                            // overlays are hidden and the window goes immersive fullscreen;
                            // otherwise both are shown and the system bars come back.
                            if (userLayout.getVisibility() == View.VISIBLE) {
                                clearUiVisibilityListener();
                                infoLayout.setVisibility(View.INVISIBLE);
                                userLayout.setVisibility(View.INVISIBLE);
                                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            } else {
                                infoLayout.setVisibility(View.VISIBLE);
                                userLayout.setVisibility(View.VISIBLE);
                                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            }
                        }
                    }
                });
            }
            // A remote fetch happens only when the wallpaper has a server id and loading was
            // requested. Otherwise a feed restored from saved state is reused, or a bare Feed that
            // wraps this wallpaper is created, and it is bound at once.
            if (wallpaper.objectId != null && loadFeed) {
                Feed.fetchFeedInfoByWid(wallpaper.objectId, new WpInfoFeedCallback(this));
            } else {
                if (feed == null) {
                    feed = new Feed();
                    feed.wallpaper = wallpaper;
                }
                bindFeed(feed, wallpaper);
            }

            // The like button, comment area and like counter get their listeners later, in
            // updateInfoViews, once feed and user data are present.
            userAvatar.setOnClickListener(this);
            wallInfoSetTo.setOnClickListener(this);
            favoriteBtn.setOnClickListener(this);
            downloadBtn.setOnClickListener(this);
            diyBtn.setOnClickListener(this);
        }
    }

    /**
     * Records the like on the server as a "RaiseFeed" row. The wallpaper is referenced by a
     * pointer built from its objectId, so no fetch is needed. The result goes to
     * WpInfoSaveCallback.
     */
    public void saveRaiseFeed() {
        ParseObject raiseFeed = new ParseObject("RaiseFeed");
        ParseObject wallObj = ParseObject.createWithoutData("Wallpaper", wallpaper.objectId);
        raiseFeed.put("wallpaper", wallObj);
        raiseFeed.saveInBackground(new WpInfoSaveCallback(this));
    }

    /**
     * Requires a logged-in user; otherwise login starts and nothing else happens. A wallpaper that
     * is already raised returns early, so the count grows at most once per feed. isUserAction
     * picks between the spin-and-bounce animation and just selecting the button.
     */
    public void raiseWallpaper(boolean isUserAction) {
        if (!User.isLogin()) {
            User.login((Activity) getContext(), new WpInfoLoginListener(this));
            return;
        }

        if (feed.isRaise) {
            return;
        }

        if (!feed.isRaise) {
            addSelfToRaiseUsers();
            feed.isRaise = true;
            if (isUserAction)
                playRaiseAnimation(likeBtn, feed.isRaise);
            else {
                likeBtn.setSelected(feed.isRaise);
            }
            saveRaiseFeed();
        }

        increaseRaiseCount();
    }

    /**
     * Puts the current user at the front of raiseUsers, with a null list treated as empty. For
     * example, [A, B] becomes [me, A, B]. It also sets isRaise, so calling it again while raised
     * does nothing.
     */
    private void addSelfToRaiseUsers() {
        if (User.isLogin()) {
            if (!feed.isRaise) {
                User[] oldUsers = feed.raiseUsers;
                if (oldUsers == null) {
                    oldUsers = new User[0];
                }
                // current user goes first, followed by the previous raisers
                User[] newUser = new User[oldUsers.length + 1];
                User user = new User();
                ParseUser currentUser = ParseUser.getCurrentUser();
                user.parseUser(currentUser);
                newUser[0] = user;
                for (int i = 0; i < oldUsers.length; i++) {
                    newUser[i + 1] = oldUsers[i];
                }
                feed.raiseUsers = newUser;

                feed.isRaise = true;
            }
        } else {
            User.login(getActivity(), null);
        }
    }

    private void downloadWallpaper() {
        WallpaperPopup popup = WallpaperPopup.create(getActivity(), wallpaper, null, false, 2);
        popup.showPopup();
    }

    /**
     * Updates the counter using the format for a non-zero count. For example, raises 4 becomes 5
     * and is shown with string_format_raise. The zero format is chosen only if raises ends at 0.
     */
    private void increaseRaiseCount() {
        feed.raises++;
        int hasRaise = feed.raises != 0 ? R.string.string_format_raise : R.string.string_format_raise_no;
        wallInfoLikeNum.setText(String.format(context.getText(hasRaise).toString(), feed.raises));
    }

    /**
     * Does nothing until feed, wallpaper and its user are all present, so it is safe to call
     * before the remote feed arrives. The avatar load is tagged with the wallpaper image URL, so
     * the single cancelTag in onDestroy also stops it.
     */
    public void updateInfoViews() {
        if (feed == null || wallpaper == null || wallpaper.user == null) {
            return;
        }
        likeBtn.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        wallInfoLikeNum.setOnClickListener(this);
        likeBtn.setSelected(feed.isRaise);
        favoriteBtn.setSelected(feed.wallpaper.isFavorite);
        int commentTextRes = feed.comments != 0 ? R.string.string_format_comment : R.string.string_format_comment_no;
        int likeTextRes = feed.raises != 0 ? R.string.string_format_raise : R.string.string_format_raise_no;
        wallInfoCommentNum.setText(String.format(context.getText(commentTextRes).toString(), feed.comments));
        // setCurrentText changes the switcher's text without its in/out animation, unlike the
        // setText used in increaseRaiseCount.
        wallInfoLikeNum.setCurrentText(String.format(context.getText(likeTextRes).toString(), feed.raises));
        Picasso.with(context).load(wallpaper.user.avatar).tag(wallpaper.image).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(userAvatar);
        userName.setText(wallpaper.user.name);
        userSex.setSelected(wallpaper.user.sex == User.SEX_MALE);
        createTime.setText(wallpaper.createdAt(getString(R.string.string_format_time)));
        followBtn.bindUser(context, wallpaper.user);
        // The fade-in runs only if the user row is not already visible. Each layout gets its own
        // listener.
        if (userLayout.getVisibility() != View.VISIBLE) {
            Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            fadeIn.setAnimationListener(new WpInfoUserFadeListener(this));
            userLayout.startAnimation(fadeIn);
            Animation infoFadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            infoFadeIn.setAnimationListener(new WpInfoInfoFadeListener(this));
            infoLayout.startAnimation(infoFadeIn);
        }
    }

    /**
     * Without login, the button is unselected and login starts. When already selected, nothing
     * happens. Otherwise a "Favorite" row pointing to the wallpaper is saved and the button plays
     * the raise animation with raise set to true.
     */
    public void toggleFavorite() {
        if (!User.isLogin()) {
            favoriteBtn.setSelected(false);
            User.login((Activity) context, new WpInfoLoginCallback(this));
        } else if (!favoriteBtn.isSelected()) {
            ParseObject favoriteFeed = new ParseObject("Favorite");
            ParseObject wallObj = ParseObject.createWithoutData("Wallpaper", wallpaper.objectId);
            favoriteFeed.put("wallpaper", wallObj);
            favoriteFeed.saveInBackground(new WpInfoFavoriteCallback(this));
            playRaiseAnimation(favoriteBtn, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adds the number of comments sent on the comment screen to the local count. For example,
        // comments 3 plus sendCommentNumber 2 shows 5, without fetching again.
        if (requestCode == REQUEST_COMMENT && data != null) {
            boolean isSendComment = data.getBooleanExtra("isSendComment", false);
            int sendCommentNumber = data.getIntExtra("sendCommentNumber", 0);
            if (isSendComment && sendCommentNumber > 0) {
                if (feed != null) {
                    feed.comments += sendCommentNumber;
                    int commentTextRes = feed.comments != 0 ? R.string.string_format_comment : R.string.string_format_comment_no;
                    wallInfoCommentNum.setText(String.format(context.getText(commentTextRes).toString(), feed.comments));
                }
            }
        }
    }

    protected void setupContent(LayoutInflater inflater, Bundle savedInstanceState) {
        // The host must be a BaseActivity with a support action bar, or the cast or
        // getSupportActionBar calls fail. context is set here, before bindWallpaper uses it.
        BaseActivity activity = (BaseActivity) getActivity();
        context = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.wallpaper_detail);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            wallpaper = (Wallpaper) getArguments().getSerializable("wp");
            loadFeed = getArguments().getBoolean("needLoadFeed", true);
        }
        // A feed restored here is kept in the field. It is used by bindWallpaper only when no
        // remote fetch is made.
        if (savedInstanceState != null) {
            feed = (Feed) savedInstanceState.getSerializable("feed");
        }

        bindWallpaper();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a feed that has a server objectId is saved for restoring.
        if (feed != null && feed.objectId != null) {
            outState.putSerializable("feed", feed);
        }
    }

    /**
     * Spins the view one full turn in 300 ms. After that it grows from 0.2 to full size on both
     * axes together for another 300 ms, with overshoot. The listener on the Y scale gets the view
     * and the raise flag.
     */
    public void playRaiseAnimation(View raiseAvatar, final boolean raise) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(raiseAvatar, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(raiseAvatar, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(overshootInterpolator);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(raiseAvatar, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(overshootInterpolator);
        bounceAnimY.addListener(new WpInfoSelectAnimatorListener(this, raiseAvatar, raise));

        animatorSet.play(rotationAnim);
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);

        animatorSet.start();
    }

    /**
     * Adopts the feed and its wallpaper. The image URL from img is kept when present; otherwise
     * the image is loaded from the feed's wallpaper. The views are updated only while the fragment
     * is attached to a live activity. Any exception is caught and ignored.
     */
    public void bindFeed(Feed feed, Wallpaper img) {
        try {
            this.feed = feed;
            String imgUrl = img.image;
            wallpaper = feed.wallpaper;
            if (imgUrl != null) {
                wallpaper.image = imgUrl;
            } else {
                int width = DisplayUtils.getScreenWidth(context);
                int height = DisplayUtils.getScreenHeight(context);
                BaseApplication.getInstance().getPicasso().load(wallpaper.image)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .tag(wallpaper.image)
                        .priority(Picasso.Priority.HIGH)
                        .centerInside()
                        .resize(width, height)
                        .into(wallImageView);
            }
            if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                updateInfoViews();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The download, customise and set-wallpaper actions all do nothing when the wallpaper has
        // no downloadImg.
        switch (v.getId()) {
            case R.id.user_avatar:
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("user", wallpaper.user);
                startActivity(intent);
                break;
            case R.id.wall_follow_btn:
                followBtn.setSelected(true);
                break;
            case R.id.favoriteBtn:
                toggleFavorite();
                break;
            case R.id.downloadBtn:
                if (wallpaper.downloadImg != null) {
                    downloadWallpaper();
                }
                break;
            case R.id.diyBtn:
                if (wallpaper.downloadImg != null) {
                    MobclickAgent.onEvent(getActivity(), "wp_diy");
                    Intent intentCustom = new Intent(context, WallpaperCustomActivity.class);
                    intentCustom.setData(Uri.parse(wallpaper.downloadImg));
                    startActivity(intentCustom);
                }
                break;
            case R.id.like_btn:
                raiseWallpaper(true);
                break;
            case R.id.setToButton:
                if (wallpaper.downloadImg != null) {
                    SetWallpaperActivity.start(getActivity(), wallpaper);
                }
                break;
            case R.id.wall_info_like_num:
                WpRaiseFragment.startByWid(getActivity(), wallpaper.objectId);
                break;
            case R.id.commentLayout:
                FeedCommentFragment.startForWallpaper(this, wallpaper.objectId, REQUEST_COMMENT);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch of this page is reported as
        // one page view.
        MobclickAgent.onPageStart("WpInfoFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WpInfoFragment");
    }

    @Override
    public void onDestroy() {
        // Cancels any Picasso requests still pending under the image URL tag, which covers both
        // the wallpaper and the avatar loads.
        if (wallpaper != null && wallpaper.image != null) {
            Picasso.with(getContext()).cancelTag(wallpaper.image);
        }
        super.onDestroy();
    }
}
