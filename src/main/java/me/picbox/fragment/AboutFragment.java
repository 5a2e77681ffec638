/*
 * Shows the about screen inside a FragmentContainerActivity. onCreateView inflates the layout,
 * binds the two title views, then calls initViews, which sets up the action bar and attaches click
 * listeners to both titles. onResume and onPause report page start and end to MobclickAgent under
 * the same page name.
 */
package me.picbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;

public class AboutFragment extends Fragment {

    @Bind(R.id.wp_about_download_clause_title) TextView downloadClauseTitle;
    @Bind(R.id.wp_about_feedback_title) TextView feedBackTitle;

    private ViewGroup rootView;

    private Context context;

    /**
     * Opens this fragment in a FragmentContainerActivity launched from the given activity, with no
     * parameters.
     */
    public static void start(BaseActivity from){
        FragmentContainerActivity.start(from, AboutFragment.class, null);
    }


    /**
     * The host is cast to BaseActivity, so this only works inside one. It must run after binding,
     * because the listeners go on the bound title views.
     */
    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        context = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_activity_about);

        setHasOptionsMenu(true);
        downloadClauseTitle.setOnClickListener(new AboutClickListener(this));
        feedBackTitle.setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_about, null);
        ButterKnife.bind(this, rootView);
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This name must match the one given to onPageStart so the two analytics calls pair up.
        MobclickAgent.onPageEnd("AboutFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AboutFragment");
    }
}
