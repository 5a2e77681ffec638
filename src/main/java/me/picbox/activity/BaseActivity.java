/*
 * Serves as the shared base for the app's activities: it applies a theme chosen from a stored
 * index, keeps the most recently resumed activity in a static field, and sends back-key and
 * toolbar up presses through one handler. onCreate picks the theme from saved state or from
 * configuration, onSaveInstanceState stores it, and onResume compares it with the configured theme
 * and restarts the activity when they differ. setContentView binds ButterKnife views and, for
 * layouts with a toolbar id, installs that toolbar as the action bar, while onDestroy unbinds
 * them. onCreate also restores a stored login session when no user is logged in.
 */
package me.picbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.parse.ParseUser;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.User;
import me.picbox.utils.ThemeUtils;

/**
 * Root Activity
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    static final String TAG = "Activity-Base";

    /**
     * Set on every onResume, so it names the last resumed activity; showToast and GridAdapter use
     * it as their context.
     */
    private static BaseActivity currentInstance;
    /**
     * Theme style resource id applied in onCreate; the initial 1 is always replaced there, then
     * saved under "theme" and compared in onResume.
     */
    private int theme = 1;
    /**
     * Fragments registered by tag, held weakly so the map does not keep them alive; the map is
     * created in onCreate, so addFragment and removeFragment must come after it.
     */
    private Map<String, WeakReference<Fragment>> fragmentMap;

    private View contentView;
    protected Toolbar toolbar;
    /**
     * When set, sees each key press first in onKeyDown and can consume it by returning true.
     */
    private KeyEventListener backKeyListener;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * one.
     */
    private long lastBackTime = 0;


    public static void setInstance(BaseActivity instance) {
        currentInstance = instance;
    }

    public static BaseActivity getInstance() {
        return currentInstance;
    }

    public static int getThemeIndex() {
        return BaseApplication.getInstance().getConfiguration().getInt("Theme_index", 0);
    }

    public void showToast(CharSequence message) {
        // Uses the last resumed activity as the toast context rather than this one.
        Toast.makeText(currentInstance, message, Toast.LENGTH_SHORT).show();
    }

    public void removeFragment(String tag) {
        fragmentMap.remove(tag);
    }

    public void addFragment(String tag, Fragment f) {
        fragmentMap.put(tag, new WeakReference<Fragment>(f));
    }

    /**
     * set BackKeyListener for this Activity
     */
    public void setBackKeyListener(KeyEventListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }

    public void showMessage(int resId) {
        showToast(getText(resId));
    }

    public void setThemeIndex(int i) {
        BaseApplication.getInstance().getConfiguration().putInt("Theme_index", i);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    View getContentView() {
        return contentView;
    }

    /**
     * Relaunches with the same intent; the no-animation flag and the zeroed transition after
     * finish, which replaces the slide that finish sets, keep the theme switch from animating.
     */
    public void restart() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Maps the stored index into ThemeUtils.iconIds; an index outside it, such as -1 or
     * iconIds.length, falls back to Theme_Day_White.
     */
    public int getThemeResId() {
        return getThemeIndex() < ThemeUtils.iconIds.length && getThemeIndex() >= 0 ?
                ThemeUtils.iconIds[getThemeIndex()] : R.style.Theme_Day_White;
    }

    protected boolean handleNavigateUp() {
        return handleBackPress();
    }

    /**
     * Always reports the press as handled: the main activity needs a second press to exit, others
     * just finish.
     */
    public boolean handleBackPress() {
        if (this instanceof MainActivity) {
            exitOnDoubleBack();
        } else {
            finish();
        }

        return true;
    }

    public void exitOnDoubleBack() {
        // With presses at t and t+1500 ms the second exits; at t and t+2500 ms the second only
        // shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, R.string.tip_double_click, Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push agent is told of the app start on every activity creation.
        PushAgent.getInstance(this).onAppStart();
        fragmentMap = new HashMap<>();
        // A fresh start takes the configured theme; a recreated activity keeps the theme it was
        // saved with, so onResume can still detect a later change.
        if (savedInstanceState == null) {
            theme = getThemeResId();
        } else {
            theme = savedInstanceState.getInt("theme");
        }

        // setTheme comes before super.onCreate so the views are built with it; an id of 0 or less
        // is skipped.
        if (theme > 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        // restore the saved session when no user is logged in
        String sessionToken = BaseApplication.getInstance().getConfiguration().getSessionToken();
        if (!User.isLogin() && !TextUtils.isEmpty(sessionToken)) {
            try {
                ParseUser.becomeInBackground(sessionToken);
            } catch (Exception e) {
            }
        }
    }

    /**
     * clear resource
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * intercept key
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An unconsumed press falls through to the back handling below.
        if ((backKeyListener != null && backKeyListener.onKey(keyCode, event))) {
            return true;
        }

        // Repeat events from a held back key are ignored, so holding the key counts as one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && handleBackPress()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // If the up handler returns false, the case falls through to default and the
            // superclass handles the item.
            case android.R.id.home:
                if (handleNavigateUp()) {
                    handled = true;
                    break;
                }
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setInstance(this);
        // A theme index changed since this activity was created appears as a mismatch here and
        // triggers a restart.
        if (theme != getThemeResId()) {
            Log.i(TAG, "theme changed, reload()");
            restart();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("theme", theme);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent and forwards to the View overload, so the layout fills the
        // window and the toolbar gets set up.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = view;
        ButterKnife.bind(this);
        // Only this overload looks up the toolbar; the overload with explicit params leaves
        // toolbar as it was.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentView = view;
        ButterKnife.bind(this);
    }
}
