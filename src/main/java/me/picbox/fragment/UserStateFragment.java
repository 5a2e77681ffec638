/*
 * Lists one user's feed in a vertical RecyclerView with pull-to-refresh, and runs a
 * pick-photo-then-upload flow. start stores the user id under ARG_USER_ID; onCreateView reads it
 * back, registers the refresh listener and calls initViews, which builds a FeedlistAdapter for
 * that id, attaches listener objects that each receive this fragment, starts the first load with
 * onRetry and then sets the adapter. onRefresh reloads through requestFeeds(true). A photo chosen
 * via pickPhoto goes on to UploadActivity, and a finished upload shows a snackbar.
 */
package me.picbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.activity.PicturePickActivity;
import me.picbox.activity.UploadActivity;
import me.picbox.social.adapter.FeedlistAdapter;
import me.picbox.social.auth.SocialAuth;

public class UserStateFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Written by both start methods and read in onCreateView.
     */
    public static final String ARG_USER_ID = "user_id";

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    private ViewGroup rootView;
    private String userId;
    FeedlistAdapter adapter;

    private int currentPage = 1000;


    public static void start(Context context,String userId){
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.start(context,UserStateFragment.class,params);
    }

    public static void start(Context context,String userId,int[] startingLoc){
        ParamMap params = new ParamMap();
        params.put(ARG_USER_ID, userId);
        FragmentContainerActivity.startWithReveal(context, UserStateFragment.class,params,startingLoc);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_user_state, null);
        ButterKnife.bind(this, rootView);

        // Without arguments userId stays null and the adapter is created with a null id.
        if (getArguments()!=null){
            userId = getArguments().getString(ARG_USER_ID);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    /**
     * Equals Activity.RESULT_OK (-1), letting results be compared without an Activity reference.
     */
    public static final int RESULT_OK = -1; // from activity
    /**
     * The picker result leads to a second request, REQUEST_UPLOAD, for the upload screen.
     */
    public final static int REQUEST_PICK_PHOTO = 1001;
    public final static int REQUEST_UPLOAD = 1002;



    @Override
    public void onResume() {

        super.onResume();

        MobclickAgent.onPageStart("UserStateFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserStateFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results drive the photo flow; every result still reaches SocialAuth at
        // the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO: {
                    // A missing or empty path list starts no upload; otherwise the first path is
                    // used.
                    ArrayList photoUrls = (ArrayList) intent.getSerializableExtra("extra_pick_photo_data");
                    if ((photoUrls != null && photoUrls.size() > 0)) {
                        Intent uploadIntent = new Intent(getContext(), UploadActivity.class);
                        // The picker's data URI and first path go to UploadActivity, started for
                        // result so its completion returns here as REQUEST_UPLOAD.
                        uploadIntent.setData(intent.getData());
                        uploadIntent.putExtra("image_res", (String) photoUrls.get(0));
                        startActivityForResult(uploadIntent, REQUEST_UPLOAD);
                    }
                    break;
                }
                case REQUEST_UPLOAD: {
                    final View snackbarView = getView();
                    // The OK action's listener is empty, so tapping it only dismisses the
                    // snackbar.
                    Snackbar.make(snackbarView, R.string.upload_started, Snackbar.LENGTH_LONG)
                            .setAction(android.R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    break;
                }
            }
        }
        // Runs after the switch for every result, whatever its request code or outcome.
        SocialAuth.onLoginActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Uses the same picker extra as the avatar picker and REQUEST_PICK_PHOTO, so onActivityResult
     * continues the flow.
     */
    final void pickPhoto() {
        Intent intent = new Intent(getActivity(), PicturePickActivity.class);
        intent.putExtra("extra_pick_is_photos", 1);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }


    protected FeedlistAdapter createAdapter() {

        // Depends on userId, so it must run after onCreateView has read the arguments.
        FeedlistAdapter adapter = new FeedlistAdapter(getActivity(), "feedListOfUser", userId);

        adapter.setItemListener(new UserStateEmptyListener(this));

        adapter.setFooterListener(new UserStateRetryListener(this));

        return adapter;
    }


    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {

        BaseActivity activity = (BaseActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.user_state_title);
        setHasOptionsMenu(true);

        // Tells RecyclerView that adapter changes never alter its own size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();

        adapter.setStateListener(new UserStateRefreshListener(this));

        // Two scroll listeners are added; the load-more one gets the layout manager so it can
        // query visible positions.
        recyclerView.addOnScrollListener(new PFxScrollListener(this));

        recyclerView.addOnScrollListener(new UserStateLoadMoreListener(this,layoutManager));

        if (adapter != null) {
            // The first load is triggered through onRetry before the adapter is attached to the
            // list.
            adapter.onRetry();
        }

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // A swipe reloads through requestFeeds(true), unlike the first load, which goes
            // through onRetry.
            adapter.requestFeeds(true);
        }
    }

}
