/*
 * Shows the current user's points on a screen opened inside FragmentContainerActivity.
 * onCreateView inflates the layout, binds integralTitle, then calls initView to set the action bar
 * title and home-up button and write the points into the label. onResume and onPause report page
 * start and end to Umeng analytics.
 */
package me.picbox.fragment;

import android.os.Bundle;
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
import me.picbox.social.model.User;

public class IntegralFragment extends Fragment {

    @Bind(R.id.integral_title)
    TextView integralTitle;

    /**
     * Opens this fragment in the shared container activity with no arguments.
     */
    public static void start(BaseActivity activity) {
        FragmentContainerActivity.start(activity, IntegralFragment.class, null);
    }

    /**
     * 初始化数据
     */
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // action bar
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.title_integral);
        // options menu
        setHasOptionsMenu(true);
        // With no current user, or no bound label, the label keeps the text from the layout.
        if (User.getCurrentUser() != null) {
            if (integralTitle != null) {
                // points is turned into text with String.valueOf, so 120 shows as "120".
                integralTitle.setText(String.valueOf(User.getCurrentUser().points));
            }
        }
    }


    /**
     * 创建视图
     */
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment manager attaches the returned view.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_integral, null);

        ButterKnife.bind(this, rootView);

        initView(inflater, savedInstanceState);
        return rootView;
    }

    /**
     *  统计
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IntegralFragment");
    }

    /**
     *  统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IntegralFragment");
    }

    private ViewGroup rootView;
}
