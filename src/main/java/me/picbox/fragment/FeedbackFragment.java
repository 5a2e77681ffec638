/*
 * Shows a feedback screen with one text box and a send action in the toolbar, and stores the text
 * as a Feedback record through Parse. onCreateView inflates the layout and lets ButterKnife fill
 * the annotated fields, then initView sets up the action bar, asks for an options menu and
 * attaches a text watcher to the box. Pressing send reads the text, shows an indeterminate
 * progress dialog and saves in the background, handing the fragment and the dialog to the save
 * callback. onResume and onPause report page start and end to Umeng analytics.
 */
package me.picbox.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseObject;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.utils.ThemeUtils;

public class FeedbackFragment extends Fragment {

    /**
     * context
     */
    private Context context;


    /**
     * 是否正在提交中
     */
    boolean isSubmitting;

    /**
     * 内容框
     */
    @Bind(R.id.download_clause_edittext)
    EditText downloadClauseEditText;

    /**
     * 字数显示
     */

    @Bind(R.id.download_clause_min_max)
    TextView downloadClauseMinMax;

    /**
     * 内容最大长度
     */
    private final int maxLength = 200;

    /**
     * Opens this fragment inside FragmentContainerActivity with no arguments.
     */
    public static void start(BaseActivity activity) {
        FragmentContainerActivity.start(activity, FeedbackFragment.class, null);
    }

    /**
     * 初始化数据
     */
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        context = getActivity();
        // action bar
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.title_feedback);

        // options menu
        setHasOptionsMenu(true);

        // other
        downloadClauseEditText.addTextChangedListener(new FeedbackTextWatcher(this));
    }


    /**
     * 菜单
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reviews, menu);

        int themeColor =
                ThemeUtils.getThemeColor(getContext(), R.attr.colorTitleBarIcon);
        MenuItem menuItem = menu.findItem(R.id.action_send);
        Drawable drawable = menuItem.getIcon();
        // mutate() gives this icon its own drawable state, so the color filter tints only this
        // menu icon and not other users of the same drawable resource.
        drawable.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(drawable);
    }

    /**
     * 创建视图
     */
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so nothing is attached here; the fragment manager adds the
        // returned view itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_feedback, null);

        // Must run before initView, which uses downloadClauseEditText right away.
        ButterKnife.bind(this, rootView);

        initView(inflater, savedInstanceState);
        return rootView;
    }


    /**
     * 菜单处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if (item.getItemId() == R.id.action_send) {
            // While a submission is marked in progress, a second send only shows a toast and saves
            // nothing.
            if (isSubmitting) {
                Toast.makeText(getContext(), R.string.download_clause_toast, Toast.LENGTH_SHORT).show();
            } else {
                String content = downloadClauseEditText.getText().toString();

                // Empty or whitespace-only text is ignored silently: no dialog, no save, no
                // message.
                if (content != null && content.trim().length() != 0) {
                    MaterialDialog progress =
                            new MaterialDialog.Builder(FeedbackFragment.this.getContext())
                                    .content(R.string.progress_dialog)
                                    .progress(true, 0)
                                    .show();
                    // Creates a row in the Parse class Feedback with a single content column
                    // holding the raw, untrimmed text.
                    ParseObject wallpaperInfo = new ParseObject("Feedback");
                    wallpaperInfo.put("content", content);
                    wallpaperInfo.saveInBackground(new FeedbackSubmitCallback(FeedbackFragment.this, progress));
                }

            }

        } else {
            // Items other than send go to the default handling, and its result is returned.
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    /**
     *  统计
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page time covers only the period
        // the page is visible.
        MobclickAgent.onPageEnd("FeedBackFragment");
    }

    /**
     *  统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedBackFragment");
    }

    private ViewGroup rootView;
}
