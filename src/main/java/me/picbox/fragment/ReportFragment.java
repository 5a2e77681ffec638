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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseObject;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.ParamMap;
import me.picbox.utils.ThemeUtils;

/**
 * Reports a wallpaper. The user picks a report type and may add text, and the result is saved as a
 * Parse "Report" object.
 */
public class ReportFragment extends Fragment {
    /**
     * start stores the id under this key, and onCreateView reads it back.
     */
    public static final String WALLPAPER_ID_KEY = "wallpaperId";

    @Bind(R.id.downloadClauseEditText)
    EditText downloadClauseEditText;

    @Bind(R.id.downloadClauseMinMax)
    TextView downloadClauseMinMax;

    @Bind(R.id.reportType0)
    RadioButton reportType0;

    @Bind(R.id.reportType1)
    RadioButton reportType1;

    @Bind(R.id.reportType2)
    RadioButton reportType2;

    @Bind(R.id.report_type_group)
    RadioGroup reportTypeGroup;
    private ViewGroup rootView;
    private Context context;
    private final int maxLength = 200;
    /**
     * True while the text is over the limit; the action item then only shows the "too long" toast.
     */
    boolean tooLong;
    /**
     * -1 means no type is chosen. The action refuses to save while it stays -1.
     */
    int reportType = -1;

    private String wallpaperId;

    /**
     * Opens this fragment in FragmentContainerActivity with the wallpaper id as its argument.
     */
    public static void start(BaseActivity activity, String wallpaperId) {
        ParamMap params = new ParamMap();
        params.put(WALLPAPER_ID_KEY, wallpaperId);

        FragmentContainerActivity.start(activity, ReportFragment.class, params);
    }

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // The host must be a BaseActivity, as start arranges. Any other host throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) getActivity();
        context = activity;
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_report);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true);

        downloadClauseEditText.addTextChangedListener(new ReportTextWatcher(this));
        reportTypeGroup.setOnCheckedChangeListener(new ReportCheckedListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Shares the upload menu, whose item_action serves as the send button here.
        inflater.inflate(R.menu.menu_fragment_upload, menu);

        int themeColor = ThemeUtils.getThemeColor(getContext(), R.attr.toolbar_button_color);

        MenuItem item = menu.findItem(R.id.item_action);
        Drawable icon = item.getIcon();
        // mutate() gives this icon its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        icon.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        item.setIcon(icon);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p/>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public
    @android.support.annotation.Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_report, null);
        ButterKnife.bind(this, rootView);

        // Without arguments, wallpaperId stays null.
        if (getArguments() != null) {
            wallpaperId = getArguments().getString(WALLPAPER_ID_KEY);
        }

        // Runs after bind because initViews attaches listeners to bound fields.
        initViews(inflater, savedInstanceState);
        return rootView;
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     * The default implementation simply returns false to have the normal
     * processing happen (calling the item's Runnable or sending a message to
     * its Handler as appropriate).  You can use this method for any items
     * for which you would like to do processing without those other
     * facilities.
     * <p/>
     * <p>Derived classes should call through to the base class for it to
     * perform the default menu handling.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     * @see #onCreateOptionsMenu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Checks run in order: text length, then type chosen, then save. Empty content is
        // allowed. The action item is consumed in all three cases.
        if (item.getItemId() == R.id.item_action) {
            if (tooLong) {
                Toast.makeText(getContext(), R.string.download_clause_toast, Toast.LENGTH_SHORT).show();
            } else if (reportType == -1) {
                Toast.makeText(getContext(), R.string.wallpaper_report_type_warning, Toast.LENGTH_SHORT).show();
            } else {
                String content = downloadClauseEditText.getText().toString();
                ParseObject report = new ParseObject("Report");
                report.put("content", content);
                // Points at the existing Wallpaper row by id without fetching it.
                report.put("wallpaper", ParseObject.createWithoutData("Wallpaper", wallpaperId));
                report.put("type", reportType);
                // The save runs off the main thread, and its outcome goes to ReportDoneCallback.
                report.saveInBackground(new ReportDoneCallback(this));
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so analytics counts only the time this page is in
        // the foreground.
        MobclickAgent.onPageEnd("ReportFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReportFragment");
    }
}
