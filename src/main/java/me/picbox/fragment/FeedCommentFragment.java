/*
 * Shows and posts comments for either a feed entry or a wallpaper, depending on which id the
 * arguments carry. The static start methods put the id in a ParamMap and open this fragment
 * through FragmentContainerActivity in different launch modes. onCreateView reads the ids, binds
 * the views and calls initViews, which builds the list with a FeedCommentListAdapter, starts the
 * first load through onRetry and wires the refresh, scroll, text and send listeners. sendComment
 * asks for login when needed; otherwise it builds a local Comment, saves a FeedComment Parse
 * object in the background and hands the Comment to CommentSaveCallback.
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseObject;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.social.adapter.FeedCommentListAdapter;
import me.picbox.social.model.Comment;
import me.picbox.social.model.User;
import me.picbox.utils.DateUtils;
import me.picbox.view.HorizontalItemAnimator;

public class FeedCommentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wp_comment_list) RecyclerView recyclerView;
    @Bind(R.id.wp_comment_swipeContainer) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.wp_comment_editText) EditText wpCommentEditText;
    @Bind(R.id.wp_comment_send_button) ImageButton wpCommentSendButton;

    FeedCommentListAdapter adapter;

    /**
     * A non-null feedId takes precedence: comments then belong to the feed, and wallpaperId is
     * used only when feedId is null.
     */
    private String feedId;
    private String wallpaperId;

    /**
     * Host activity, set in initViews and used for the adapter and for toasts.
     */
    private Context activityContext;

    public static final String EXTRA_FEED_ID = "feedid";

    public static final String EXTRA_WALLPAPER_ID = "wid";

    boolean isRefreshing;
    int pendingScrollPosition;

    private ViewGroup rootView;

    /**
     * These overloads all pass only the feed id and differ in how the container starts: a plain
     * launch, a launch for a result from a Context or FragmentActivity, a launch whose result goes
     * to a calling Fragment, or a reveal animation from startVec.
     */
    public static void start(Context fragment, String feedId) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.start(fragment, FeedCommentFragment.class, params);
    }

    public static void start(Context fragment, String feedId, int requestCode) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.startForResult(fragment, FeedCommentFragment.class, params, requestCode);
    }

    public static void start(Context fragment, String feedId, int[] startVec) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.startWithReveal(fragment, FeedCommentFragment.class, params, startVec);
    }

    public static void start(Fragment fragment, String feedId, int requestCode) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.startFragmentForResult(fragment, FeedCommentFragment.class, params, requestCode);
    }

    /**
     * requestCode comes before feedId here; a FragmentActivity call in the order id then code
     * resolves to the Context overload instead, which starts the container the same way.
     */
    public static void start(FragmentActivity fragment, int requestCode, String feedId) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.startForResult(fragment, FeedCommentFragment.class, params, requestCode);
    }

    public static void start(FragmentActivity fragment, int requestCode, String feedId, int[] startVec) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_FEED_ID, feedId);
        FragmentContainerActivity.startWithRevealForResult(fragment, FeedCommentFragment.class, params, requestCode, startVec);
    }

    /**
     * Passes a wallpaper id instead of a feed id, which puts the fragment in wallpaper mode.
     */
    public static void startForWallpaper(Fragment fragment, String wid, int requestCode) {
        ParamMap params = new ParamMap();
        params.put(FeedCommentFragment.EXTRA_WALLPAPER_ID, wid);
        FragmentContainerActivity.startFragmentForResult(fragment, FeedCommentFragment.class, params, requestCode);
    }


    /**
     * The boolean tells the adapter whether the id is a wallpaper id; it is true only when no feed
     * id was given.
     */
    private FeedCommentListAdapter createAdapter() {
        if (feedId == null) {
            return new FeedCommentListAdapter(activityContext, wallpaperId, true);
        } else {
            return new FeedCommentListAdapter(activityContext, feedId, false);
        }
    }

    protected int getLayoutResId() {
        return R.layout.fragment_feed_comment;
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        this.activityContext = activity;

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.wp_title_comment);

        setHasOptionsMenu(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnTouchListener(new TouchHideKeyboardListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Added and removed comments animate for 500 ms each.
        recyclerView.setItemAnimator(new HorizontalItemAnimator(recyclerView));
        recyclerView.getItemAnimator().setAddDuration(500L);
        recyclerView.getItemAnimator().setRemoveDuration(500L);

        adapter = this.createAdapter();
        adapter.setStateListener(new CommentRefreshListener(this));
        recyclerView.addOnScrollListener(new CommentEndlessScrollListener(this, linearLayoutManager));

        // The state listener is registered before onRetry, so anything the adapter reports during
        // this first call reaches CommentRefreshListener.
        if (adapter != null) adapter.onRetry();

        wpCommentEditText.addTextChangedListener(commentTextWatcher);
        wpCommentSendButton.setOnClickListener(new CommentSendClickListener(this));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so this watcher already exists when initViews
     * registers it.
     */
    TextWatcher commentTextWatcher = new CommentTextWatcher(this);

    /**
     * When no user is logged in, only the login flow starts and the typed text stays in the box.
     */
    public void sendComment() {
        if (!User.isLogin()) {
            User.login(getActivity(), new EmptyLoginListener(this));
        } else {
            String content = wpCommentEditText.getText().toString();
            // Whitespace-only input such as "   " trims to length 0 and is rejected with a toast,
            // just like empty input.
            if (content.isEmpty() || content.trim().length() == 0) {
                Toast.makeText(activityContext, "内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The local Comment mirrors what is being saved, for display. Its timestamp comes
                // from the device clock through DateUtils.format.
                Comment comment = new Comment();
                comment.content = content;
                comment.user = User.getCurrentUser();
                comment.createdAt = DateUtils.format(new Date(System.currentTimeMillis()));
                // The saved FeedComment points to either a Feed or a Wallpaper through a pointer
                // built with createWithoutData, which references the object by id without fetching
                // it.
                ParseObject object = new ParseObject("FeedComment");
                if (feedId == null) {
                    object.put("wallpaper", ParseObject.createWithoutData("Wallpaper", wallpaperId));
                } else {
                    object.put("feed", ParseObject.createWithoutData("Feed", feedId));
                }
                object.put("content", content);
                // saveInBackground returns at once, so the input is cleared before the save result
                // is known; the callback receives the local comment.
                object.saveInBackground(new CommentSaveCallback(this, comment));

                wpCommentEditText.setText(null);
                wpCommentEditText.clearFocus();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResId() > 0) {
            rootView = (ViewGroup) inflater.inflate(getLayoutResId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The ids must be read before initViews, because createAdapter chooses the mode from
            // them.
            if (getArguments() != null) {
                this.feedId = getArguments().getString(EXTRA_FEED_ID);
                this.wallpaperId = getArguments().getString(EXTRA_WALLPAPER_ID);
            }
            ButterKnife.bind(this, rootView);
            // The pull-to-refresh gesture calls onRefresh on this fragment.
            if (swipeRefreshLayout != null) swipeRefreshLayout.setOnRefreshListener(this);
            initViews(inflater, savedInstanceState);
        }

        this.wpCommentEditText.setOnFocusChangeListener(new FocusHideKeyboardListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        // The keyboard is hidden through the input's window token before the fragment pauses.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(wpCommentEditText.getWindowToken(), 0);
        super.onPause();
        MobclickAgent.onPageEnd("FeedCommentFragment");
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // A pull-to-refresh reloads the comments through the adapter with true; before an
            // adapter exists, the gesture does nothing.
            adapter.loadComments(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedCommentFragment");
    }


}
