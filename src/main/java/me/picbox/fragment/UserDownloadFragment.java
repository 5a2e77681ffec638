/*
 * Lists images under the app's download path in a grid whose items can be selected and deleted.
 * onCreateView inflates the layout, binds the views and calls setupView, which configures the
 * action bar, grid manager and adapter; it then turns off pull-to-refresh. The adapter reports
 * selection changes to onSelectionModeChanged, which shows or hides the delete item made in
 * onCreateOptionsMenu. Back presses reach onKey and leave selection mode first. A confirmed delete
 * is handed to UserDownloadClearListener.
 */
package me.picbox.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.KeyEventListener;
import me.picbox.base.BaseApplication;
import me.picbox.social.adapter.LocalImageGridAdapter;
import me.picbox.social.adapter.SelectionModeListener;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.GridSpacingDecoration;
import me.picbox.utils.ThemeUtils;

public class UserDownloadFragment extends Fragment implements KeyEventListener, SelectionModeListener {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in setupView and read by onKey, so back handling relies on the view having been set
     * up.
     */
    LocalImageGridAdapter adapter;
    private ViewGroup rootView;
    /**
     * Kept from onCreateOptionsMenu so onSelectionModeChanged can toggle the delete item;
     * selection callbacks therefore need the menu to exist already.
     */
    private Menu optionsMenu;

    /**
     * Opens this fragment inside FragmentContainerActivity with no arguments; the overload below
     * goes through startWithReveal and passes revealLoc on.
     */
    public static void start(Context context) {
        FragmentContainerActivity.start(context, UserDownloadFragment.class, null);
    }

    public static void start(Context context, int[] revealLoc) {
        FragmentContainerActivity.startWithReveal(context, UserDownloadFragment.class, null, revealLoc);
    }

    // layout resource of the grid screen
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    protected void setupView(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) (getActivity());
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        activity.setTitle(R.string.user_download_title);
        // Registering here is what routes back key presses to onKey.
        activity.setBackKeyListener(this);

        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        // One resource value sizes both the spacing decoration and the grid, so gutters match the
        // columns; spacing is 2 dp converted to pixels for this display.
        int columnCount = getResources().getInteger(R.integer.wp_column_num);
        int spacing = DisplayUtils.dpToPx(getActivity(), 2.0F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(columnCount, spacing, true));

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);

        // The manager must be set before createAdapter, which reads it back from recyclerView to
        // attach the span size lookup.
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setStateListener(new UserDownloadSwipeListener(this));
        adapter.setSelectionListener(this);
        if (adapter != null) {
            adapter.onRetry();
        }
    }

    @Override
    public void onSelectionModeChanged(boolean isSelectionMode) {
        if (isSelectionMode) {
            optionsMenu.findItem(R.id.action_delete).setVisible(true);
        } else {
            optionsMenu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    @Override
    public boolean onKey(int code, KeyEvent event) {
        // Only a first, non-repeated back press during selection mode is consumed: it clears the
        // selection, leaves selection mode and returns true. Held-down repeats, other keys and
        // back outside selection mode return false.
        if (code == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && adapter.isSelectionMode()) {
            adapter.deselectAll();
            adapter.setSelectionMode(false);
            return true;
        } else {
            return false;
        }
    }

    protected LocalImageGridAdapter createAdapter() {
        LocalImageGridAdapter adapter = new LocalImageGridAdapter(getActivity(),
                Uri.parse("file://" + BaseApplication.IMG_DOWNLOAD_PATH));

        // Precondition: setupView has already given recyclerView a GridLayoutManager; without it
        // this cast or the call below fails.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        layoutManager.setSpanSizeLookup(new UserDownloadSpanSizeLookup(this, adapter, layoutManager));

        return adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
        final int themeColor = ThemeUtils.getThemeColor(getContext(), R.attr.toolbar_button_color);
        final MenuItem menuItem = menu.findItem(R.id.action_delete);
        Drawable drawable = menuItem.getIcon();
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // places that share the same icon resource.
        drawable.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(drawable);
        optionsMenu = menu;
        // Delete stays hidden until the adapter enters selection mode.
        optionsMenu.findItem(R.id.action_delete).setVisible(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            // Inflating without a parent drops the layout's root params, hence the explicit
            // MATCH_PARENT params below.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Binding must come before setupView, which uses recyclerView immediately.
            ButterKnife.bind(this, rootView);
            setupView(inflater, savedInstanceState);
        }
        // Pull-to-refresh is disabled for this screen.
        swipeRefreshLayout.setEnabled(false);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the delete item opens the confirmation dialog; choosing no just closes it, and
        // every item still falls through to the superclass.
        if (id == R.id.action_delete) {
            new AlertDialogWrapper.Builder(getActivity())
                    .setMessage(R.string.user_delete_selected_confirm)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new UserDownloadClearListener(this))
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here pairs with the page start in onResume, so analytics sees each visible
        // period.
        MobclickAgent.onPageEnd(UserDownloadFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UserDownloadFragment.class.getSimpleName());
    }
}
