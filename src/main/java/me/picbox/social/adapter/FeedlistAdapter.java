/*
 * Feeds a RecyclerView with wallpaper posts, fetched through a Parse cloud function named by the
 * list type, and binds each post into one of two row layouts. requestFeeds fetches the first page
 * and onLoadMore the next one. Both set the loading flag, which nothing in this class clears. Rows
 * tag their position so toggleRaise, raiseFeed and the click listeners can find the matching entry
 * in feeds. A like plays a burst, marks the feed raised and saves a RaiseFeed object. Empty and
 * error states fill a HeaderItemView chosen by list type.
 */
package me.picbox.social.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.parse.ParseCloud;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Feed;
import me.picbox.social.model.User;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.NetworkUtils;
import me.picbox.view.HeaderItemView;
import me.picbox.view.SquaredImageView;

public class FeedlistAdapter extends HeaderFooterListAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "FeedlistAdapter";
    /**
     * Each list type is also the name of the cloud function called by requestFeeds and onLoadMore;
     * FEED_LIST_OF_USER additionally selects the own-list layout and the status panel.
     */
    public static final String HOT_FEED_LIST = "hotFeedList";
    public static final String FOLLOW_FEED_LIST = "followFeedList";
    public static final String FEED_LIST_OF_USER = "feedListOfUser";
    public static final String PRIVATE_FEED_LIST = "privateFeedList";

    private static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the favorite button's scale-in pass beyond full size before settling.
     */
    private static final OvershootInterpolator OVERSHOOT = new OvershootInterpolator(4);
    protected List<Feed> feeds;
    protected LayoutInflater inflater;
    /**
     * The page counter starts at 1. onLoadMore asks for page + 1, but nothing in this class
     * advances it.
     */
    protected Integer page = 1;

    /**
     * Set when any request starts and checked first by requestFeeds and onLoadMore, so at most one
     * request is outstanding; this class never resets it.
     */
    boolean loading = false;
    /**
     * When cleared, onLoadMore still requests the next page but adds no loading footer.
     */
    boolean showLoadMoreFooter = true;
    String listType;
    String userId;
    OnViewClickListener itemListener;
    View loadMoreFooterView;
    /**
     * Pixel sizes recomputed in createItemHolder and read by the holder's constructor and by the
     * image loads in bindItemHolder.
     */
    int imageSize;
    int feedPicSize;

    /**
     * The constructor's context, used for most string lookups in the empty and error views.
     */
    private Context context3;
    private PlainFeedViewHolder footerHolder;
    private OnFinishListener footerListener;
    /**
     * Fixed at construction: true when userId is the current user, which hides liking and
     * commenting on every row in bindItemHolder.
     */
    private boolean isOwnList;

    public FeedlistAdapter(Context context, String listType, String userId) {
        super(context, null, new HeaderItemView(context), new HeaderItemView(context));
        context3 = context;
        inflater = LayoutInflater.from(context);
        this.listType = listType;
        this.userId = userId;
        // The load-more footer is inflated once and wrapped in a single holder that every
        // onLoadMore call reuses.
        loadMoreFooterView = View.inflate(context, R.layout.feed_load_more_footer, null);
        footerHolder = new PlainFeedViewHolder(this, loadMoreFooterView);
        isOwnList = User.isCurrentUser(userId);

        // spacing view added as the first header item
        View empty = new View(getContext());
        // The spacer keeps MATCH_PARENT width while its height is replaced by the small_margin
        // dimension, giving a gap above the first row.
        LinearLayout.LayoutParams div2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int divSize = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        div2.height = divSize;
        empty.setLayoutParams(div2);
        addHeaderItem(new ExtraItem(headerViewType, empty));
    }

    /**
     * The first non-null list becomes the backing list itself, not a copy, and later pages are
     * appended to it; null input is ignored. Any exception, for example from a list that rejects
     * addAll, is swallowed and logged only when AppConfig.DebugFlags is set.
     */
    public void addFeeds(List<Feed> data) {
        try {
            if (data != null) {
                if (feeds == null)
                    feeds = data;
                else
                    feeds.addAll(data);
            }
        } catch (Exception e) {
            if (AppConfig.DebugFlags)
                Log.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * The position comes from the row tag set in bindItemHolder, so the holder must have been
     * bound. The RaiseFeed object refers to the feed by objectId only, and FeedSaveErrorCallback
     * receives the result of the background save.
     */
    public void raiseFeed(FeedlistAdapter$FeedListViewHolder holder) {
        Feed feed = feeds.get((Integer) holder.itemView.getTag());
        ParseObject raise = new ParseObject("RaiseFeed");
        raise.put("feed", ParseObject.createWithoutData("Feed", feed.objectId));
        raise.saveInBackground(new FeedSaveErrorCallback(this));
    }

    public void toggleRaise(FeedlistAdapter$FeedListViewHolder holder, boolean animate) {
        // A logged-out user is sent to login and nothing else happens in this call.
        if (!User.isLogin()) {
            User.login((Activity) getContext(), new FeedLoginIgnoreListener(this));
        } else {
            Feed feed = feeds.get((Integer) holder.itemView.getTag());
            // isRaise is passed before it changes, so the burst plays only on a first like.
            playLikeAnimation(holder, feed.isRaise);
            // Only an unliked feed changes. isRaise becomes true before any animation or save, so
            // further taps on a liked feed do nothing, and this method never sets it back to
            // false.
            if (!feed.isRaise) {
                feed.isRaise = true;
                if (animate) {
                    // The button spins a full turn in 300 ms, then scales from 0.2 to full size
                    // over another 300 ms, about 600 ms in all. FeedFavoriteStartListener is
                    // attached to the vertical scale.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator favoriteBtnRotator = ObjectAnimator.ofFloat(holder.favoriteBtn, "rotation", 0f, 360f);
                    favoriteBtnRotator.setDuration(300);
                    favoriteBtnRotator.setInterpolator(ACCELERATE);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.favoriteBtn, "scaleX", 0.2f, 1.0f);
                    scaleX.setDuration(300);
                    scaleX.setInterpolator(OVERSHOOT);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.favoriteBtn, "scaleY", 0.2f, 1.0f);
                    scaleY.setDuration(300);
                    scaleY.setInterpolator(OVERSHOOT);
                    scaleY.addListener(new FeedFavoriteStartListener(this, holder, feed));
                    animatorSet.play(favoriteBtnRotator);
                    animatorSet.play(scaleX).with(scaleY).after(favoriteBtnRotator);
                    animatorSet.start();
                } else {
                    // Without animation the selected state is shown at once.
                    holder.favoriteBtn.setSelected(feed.isRaise);
                }
                // The save starts right away, not after the animation ends.
                raiseFeed(holder);
            }
        }
    }

    public void setFooterListener(OnFinishListener listener) {
        footerListener = listener;
    }

    public void setItemListener(OnViewClickListener listener) {
        itemListener = listener;
    }

    /**
     * Plays the burst over the photo only when the user is logged in and the feed was not already
     * liked; otherwise it asks for login or does nothing.
     */
    public void playLikeAnimation(FeedlistAdapter$FeedListViewHolder holder, boolean alreadyRaised) {
        if (!User.isLogin()) {
            User.login((Activity) getContext(), new FeedLoginWaitListener(this));
        } else if (!alreadyRaised) {
            // Start values are reset on every run because holders are recycled, and a previous run
            // leaves these views transparent and scaled down.
            holder.stateLikeView.setVisibility(View.VISIBLE);
            ViewHelper.setScaleY(holder.stateLikeView, 0.1f);
            ViewHelper.setAlpha(holder.stateLikeView, 1f);
            ViewHelper.setScaleX(holder.stateLikeView, 0.1f);
            holder.stateLikeImageView.setVisibility(View.VISIBLE);
            ViewHelper.setScaleY(holder.stateLikeImageView, 0.1f);
            ViewHelper.setScaleX(holder.stateLikeImageView, 0.1f);

            // Timeline: the background grows from 0.1 to full size in 200 ms and fades out from
            // 150 ms to 350 ms. The icon grows over the first 300 ms and shrinks to nothing from
            // 300 to 600 ms. FeedLikeHideAnimatorListener runs when the whole set ends.
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.stateLikeView, "scaleY", 0.1f, 1f);
            bgScaleYAnim.setDuration(200);
            bgScaleYAnim.setInterpolator(DECELERATE);
            ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.stateLikeView, "scaleX", 0.1f, 1f);
            bgScaleXAnim.setDuration(200);
            bgScaleXAnim.setInterpolator(DECELERATE);
            ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.stateLikeView, "alpha", 1f, 0f);
            bgAlphaAnim.setDuration(200);
            bgAlphaAnim.setStartDelay(150);
            bgAlphaAnim.setInterpolator(DECELERATE);
            ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.stateLikeImageView, "scaleY", 0.1f, 1f);
            imgScaleUpYAnim.setDuration(300);
            imgScaleUpYAnim.setInterpolator(DECELERATE);
            ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.stateLikeImageView, "scaleX", 0.1f, 1f);
            imgScaleUpXAnim.setDuration(300);
            imgScaleUpXAnim.setInterpolator(DECELERATE);
            ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.stateLikeImageView, "scaleY", 1f, 0f);
            imgScaleDownYAnim.setDuration(300);
            imgScaleDownYAnim.setInterpolator(ACCELERATE);
            ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.stateLikeImageView, "scaleX", 1f, 0f);
            imgScaleDownXAnim.setDuration(300);
            imgScaleDownXAnim.setInterpolator(ACCELERATE);
            animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
            animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);
            animatorSet.addListener(new FeedLikeHideAnimatorListener(this, holder));
            animatorSet.start();
        }
    }

    @SuppressLint("NewApi")
    public void requestFeeds(boolean refresh) {
        if (loading) return;
        if (!refresh)
            setMode(MODE_LOADING);
        loading = true;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        ParseGeoPoint geoPoint = BaseApplication.getInstance().getGeoPoint();
        if (geoPoint != null) {
            params.put("latitude", geoPoint.getLatitude());
            params.put("longitude", geoPoint.getLongitude());
        }

        ParseCloud.callFunctionInBackground(listType, params, new FeedListFirstPageCallback(this));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int type) {
        // Worked example: on a 1080 px wide screen where 16 dp is 48 px and 4 dp is 12 px,
        // imageSize is 1032 and feedPicSize is (1032 - 12) / 3 = 340. Both must be set before the
        // holder is built, because its constructor sizes views from them.
        imageSize = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(getContext(), 16.0f));
        feedPicSize = (int) ((imageSize - DisplayUtils.dpToPx(getContext(), 4.0f)) / 3.0);
        View rowView;

        // Only the user's own list uses the own layout, which carries the status panel bound
        // below.
        if (FEED_LIST_OF_USER.equals(listType)) {
            rowView = inflater.inflate(R.layout.feed_list_item_own, parent, false);
        } else {
            rowView = inflater.inflate(R.layout.feed_list_item, parent, false);
        }
        return new FeedlistAdapter$FeedListViewHolder(this, rowView);
    }

    @Override
    public int getDataCount() {
        return feeds == null ? 0 : feeds.size();
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Feed feed = feeds.get(position);
        FeedlistAdapter$FeedListViewHolder viewHolder = (FeedlistAdapter$FeedListViewHolder) holder;

        viewHolder.itemView.setTag(position);
        if (FEED_LIST_OF_USER.equals(listType)) {
            // my feedlist
            if (User.isCurrentUser(feed.user.objectId)) {
                // In the own list only the current user's feeds get a status panel. Status 0 to 3
                // choose the icon, the text and which of share, detail and delete show. Any other
                // value leaves these views as the recycled holder had them.
                switch (feed.status) {
                    case 0:
                        viewHolder.stateCheckImageView.setImageResource(R.drawable.ic_feed_state_checking);
                        viewHolder.stateCheckTitle.setText(R.string.feed_state_checking);
                        viewHolder.stateCheckView.setVisibility(View.VISIBLE);
                        viewHolder.shareBtn.setVisibility(View.GONE);
                        viewHolder.detailBtn.setVisibility(View.GONE);
                        viewHolder.deleteBtn.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewHolder.stateCheckImageView.setImageResource(R.drawable.ic_feed_state_passed);
                        viewHolder.stateCheckTitle.setText(R.string.feed_state_passed);
                        viewHolder.stateCheckView.setVisibility(View.VISIBLE);
                        viewHolder.deleteBtn.setVisibility(View.GONE);
                        viewHolder.detailBtn.setText(R.string.feed_detail_action);
                        viewHolder.detailBtn.setVisibility(View.VISIBLE);
                        viewHolder.shareBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        viewHolder.stateCheckImageView.setImageResource(R.drawable.ic_feed_state_failed);
                        viewHolder.stateCheckTitle.setText(R.string.feed_state_rejected);
                        viewHolder.stateCheckView.setVisibility(View.VISIBLE);
                        viewHolder.shareBtn.setVisibility(View.GONE);
                        viewHolder.detailBtn.setVisibility(View.GONE);
                        viewHolder.deleteBtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        viewHolder.stateCheckImageView.setImageResource(R.drawable.ic_feed_state_failed);
                        viewHolder.stateCheckTitle.setText(R.string.feed_state_upload_failed);
                        // Status 3 reuses the detail button for the re-upload action, so its text
                        // is set on every bind of this case.
                        viewHolder.detailBtn.setVisibility(View.VISIBLE);
                        viewHolder.detailBtn.setText(R.string.feed_reupload_action);
                        viewHolder.stateCheckView.setVisibility(View.VISIBLE);
                        viewHolder.shareBtn.setVisibility(View.GONE);
                        viewHolder.deleteBtn.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // other lists, set user
            Picasso.with(getContext())
                    .load(feed.user.avatar)
                    .tag(toString())
                    .into(viewHolder.userAvatar);
            // Every image load in this adapter uses toString() as its Picasso tag, so all of them
            // can be paused or cancelled together by that one tag.
            viewHolder.userAvatar.setOnClickListener(new FeedUserClickListener(this, feed));

            viewHolder.userName.setText(feed.user.name);
            viewHolder.createTime.setText(feed.createdAt(getContext().getString(R.string.feed_time_format, "yyyy-MM-dd HH:mm:ss")));

            viewHolder.followBtn.bindUser(getContext(), feed.user);
            // The sex icon is selected for male users, and its drawable state shows the
            // difference.
            viewHolder.userSex.setSelected(feed.user.sex == User.SEX_MALE);

            // The follow button is hidden on the current user's own feeds.
            if (User.isCurrentUser(feed.user.objectId)) {
                viewHolder.followBtn.setVisibility(View.GONE);
            } else {
                viewHolder.followBtn.setVisibility(View.VISIBLE);
            }
        }

        // Text content is shown only outside the own list, and only when it has non-whitespace
        // characters; the divider line follows the text's visibility.
        if (!FEED_LIST_OF_USER.equals(listType)) {
            // set state content
            if (feed.content != null && feed.content.trim().length() > 0) {
                viewHolder.stateContent.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.stateContent.setText(feed.content);
            } else {
                viewHolder.stateContent.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.stateContent.setText("");
            }
        }

        // Feeds with related feeds show a thumbnail strip instead of the large image and tools:
        // child 0 holds this feed's wallpaper and children 1 to n the related ones.
        if (feed.relateFeeds != null && feed.relateFeeds.size() > 0) {
            viewHolder.toolsLayout.setVisibility(View.GONE);
            viewHolder.stateCenter.setVisibility(View.GONE);
            viewHolder.feedPics.setVisibility(View.VISIBLE);

            // Index i maps to relateFeeds.get(i - 1). Each image is cleared before loading, so a
            // recycled row does not show the old picture while the new one arrives.
            for (int i = 1; i <= feed.relateFeeds.size(); i++) {
                ((ImageView) viewHolder.feedPics.getChildAt(i)).setImageDrawable(null);
                Picasso.with(getContext())
                        .load(feed.relateFeeds.get(i - 1).wallpaper.smallImg)
                        .tag(toString())
                        .centerCrop()
                        .resize(feedPicSize, feedPicSize)
                        .into(((SquaredImageView) viewHolder.feedPics.getChildAt(i)));
            }
            ((ImageView) viewHolder.feedPics.getChildAt(0)).setImageDrawable(null);
            Picasso.with(getContext())
                    .load(feed.wallpaper.smallImg)
                    .tag(toString())
                    .resize(feedPicSize, feedPicSize)
                    .centerCrop()
                    .into(((SquaredImageView) viewHolder.feedPics.getChildAt(0)));

            viewHolder.feedPics.setTag(position);
            // Each child is tagged with the row position and its own index for
            // FeedWallpaperClickListener. Children past n are made invisible, not gone, so the
            // strip keeps its spacing: with 2 related feeds and 4 children, children 0 to 2 show
            // and child 3 is hidden.
            for (int i = 0; i < viewHolder.feedPics.getChildCount(); i++) {
                viewHolder.feedPics.getChildAt(i).setTag(R.id.tag_position, position);
                viewHolder.feedPics.getChildAt(i).setTag(R.id.tag_position_index, i);
                viewHolder.feedPics.getChildAt(i).setVisibility(i <= feed.relateFeeds.size() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.feedPics.getChildAt(i).setOnClickListener(new FeedWallpaperClickListener(this));
            }
        } else {
            viewHolder.toolsLayout.setVisibility(View.VISIBLE);
            viewHolder.feedPics.setVisibility(View.GONE);
            viewHolder.stateCenter.setVisibility(View.VISIBLE);
            // The large image skips the memory cache both for reading and writing, and is resized
            // to an imageSize square.
            Picasso.with(getContext())
                    .load(feed.wallpaper.image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .tag(toString())
                    .resize(imageSize, imageSize)
                    .centerCrop()
                    .into(viewHolder.stateImage);

            // binding button events
            viewHolder.favoriteBtn.setSelected(feed.isRaise);
            viewHolder.favoriteBtn.setOnClickListener(new FeedFavoriteClickListener(this, viewHolder));
            viewHolder.detailBtn.setTag(position);
            viewHolder.detailBtn.setOnClickListener(new FeedDetailClickListener(this));
            viewHolder.commendBtn.setTag(position);
            viewHolder.commendBtn.setOnClickListener(new FeedCommentClickListener(this));
            viewHolder.shareBtn.setTag(position);
            viewHolder.shareBtn.setOnClickListener(new FeedShareClickListener(this));
            // Delete is wired only for the current user's feeds whose status is not 1; otherwise
            // it is hidden. The branch below can still hide it.
            if (User.isCurrentUser(feed.user.objectId) && feed.status != 1) {
                viewHolder.deleteBtn.setTag(position);
                viewHolder.deleteBtn.setOnClickListener(new FeedDeleteClickListener(this, feed));
            } else {
                viewHolder.deleteBtn.setVisibility(View.GONE);
            }
            // own feeds and other users' feeds
            if (isOwnList) {
                // own feeds
                viewHolder.favoriteBtn.setVisibility(View.GONE);
                viewHolder.commendBtn.setVisibility(View.GONE);
            } else {
                // other users' feeds
                viewHolder.deleteBtn.setVisibility(View.GONE);
                // Outside the own list, delete is hidden whatever was set above, and a tap on the
                // photo goes to FeedHolderClickListener.
                viewHolder.favoriteBtn.setVisibility(View.VISIBLE);
                viewHolder.commendBtn.setVisibility(View.VISIBLE);
                viewHolder.stateCenter.setOnClickListener(new FeedHolderClickListener(this, viewHolder));
            }
        }
    }

    @Override
    public void bindEmptyView(RecyclerView.ViewHolder holder, int position) {
        // footerListener is notified on every bind of the empty view, before its content is set.
        // List types other than the two below leave the view as it is.
        HeaderItemView view = (HeaderItemView) holder.itemView;
        if (footerListener != null) footerListener.onFinish();
        if (FEED_LIST_OF_USER.equals(listType)) {
            // Only the logged-in owner gets the upload action; everyone else sees a plain empty
            // message. The hot stream keeps the view's defaults.
            if (BaseApplication.getInstance().isLogin() && User.getCurrentUser().objectId.equals(userId)) {
                view.setType("big_top");
                view.setIcon(R.drawable.ic_empty_own_feed);
                view.setText(context3.getString(R.string.own_feed_empty_notice));
                view.setActionText(context3.getString(R.string.own_feed_empty_action), new FeedItemClickListener(this));
            } else {
                view.setType("small_top");
                view.setIcon(R.drawable.ic_empty_feed);
                view.setText(getContext().getString(R.string.feed_empty_notice));
            }
        } else if (FOLLOW_FEED_LIST.equals(listType)) {
            // An empty following list offers an action to find people to follow.
            view.setType("small_top");
            view.setIcon(R.drawable.ic_empty_feed);
            view.setText(context3.getString(R.string.follow_myempty_label));
            view.setActionText(context3.getString(R.string.followed_find_label), new FeedFindPeopleClickListener(this));
        }

    }

    @Override
    public void bindErrorView(RecyclerView.ViewHolder holder, int position) {
        // The error cases are tried in order: a logged-out user on the following list, then no
        // network, then any other failure.
        HeaderItemView view = (HeaderItemView) holder.itemView;
        if (footerListener != null) footerListener.onFinish();
        // The server answers the following stream only for a logged-in user, so a logged-out user
        // is asked to log in. Otherwise the literal must match exactly what NetworkUtils returns;
        // both branches offer retry, with different icon, text and listener.
        if (FOLLOW_FEED_LIST.equals(listType) && !User.isLogin()) {
            view.setType("small_top");
            view.setIcon(R.drawable.ic_empty_feed);
            view.setText(context3.getString(R.string.follow_feed_login_notice));
            view.setActionText(context3.getString(R.string.follow_feed_login_action), new FeedLoginClickListener(this));
        } else if (NetworkUtils.getNetworkType(getContext()).equals("无网络")) {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_no_network);
            view.setText(context3.getString(R.string.no_network_notice));
            view.setActionText(context3.getString(R.string.retry_action), new FeedlistRetryListener(this));
        } else {
            view.setType("big_top");
            view.setIcon(R.drawable.ic_load_failure);
            view.setText(context3.getString(R.string.load_failure_notice));
            view.setActionText(context3.getString(R.string.retry_action), new FeedlistRefreshListener(this));
        }
    }

    @Override
    public void onLoadMore() {
        // Shares the loading flag with requestFeeds, so a page request cannot overlap a first-page
        // request.
        if (loading) return;
        loading = true;
        // Adds the loading footer unless showLoadMoreFooter has been cleared; its one holder is reused.
        if (loadMoreFooterView != null && showLoadMoreFooter) {
            addDefaultFooter(footerHolder);
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());

        ParseGeoPoint geoPoint = BaseApplication.getInstance().getGeoPoint();
        if (geoPoint != null) {
            params.put("latitude", geoPoint.getLatitude());
            params.put("longitude", geoPoint.getLongitude());
        }
        // Example: while page is 1 the request carries page 2.
        params.put("page", page + 1);

        ParseCloud.callFunctionInBackground(listType, params, new FeedPageCallback(this));
    }

    @Override
    public void onRetry() {
        requestFeeds(false);
    }
}
