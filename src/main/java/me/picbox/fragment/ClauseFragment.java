/*
 * Shows the clause screen. show() opens it inside FragmentContainerActivity, and onCreateView
 * inflates the layout, binds views and sets up the host's action bar. onResume and onPause bracket
 * the page for MobclickAgent analytics.
 */
package me.picbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;

public class ClauseFragment extends Fragment {
    private ViewGroup rootView;
    private Context context;

    /**
     * Passes no arguments, and the fragment never reads any.
     */
    public static void show(BaseActivity activity) {
        FragmentContainerActivity.start(activity, ClauseFragment.class, null);
    }

    /**
     * The host must be a BaseActivity, or the cast throws. The host's action bar gets the up arrow
     * and the clause title, and setHasOptionsMenu lets this fragment receive menu callbacks.
     */
    protected void initActionBar(LayoutInflater inflater, Bundle savedInstanceState) {
        context = this.getActivity();
        BaseActivity baseActivity = (BaseActivity) this.getActivity();
        baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        baseActivity.getSupportActionBar().setTitle(R.string.menu_clause);

        setHasOptionsMenu(true);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_clause, null);
        ButterKnife.bind(this, rootView);
        initActionBar(inflater, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the analytics pair lines up.
        MobclickAgent.onPageEnd("ClauseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ClauseFragment");
    }
}
