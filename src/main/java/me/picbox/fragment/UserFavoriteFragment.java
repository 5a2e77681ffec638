/*
 * Shows the current user's favorites as a selectable grid. onCreateView inflates and binds the
 * layout, then setupView wires the action bar, the spaced grid manager, a load-more scroll
 * listener and the adapter before calling onRetry; pull-to-refresh is then disabled. Selection
 * changes from the adapter drive the visibility of the delete item created in onCreateOptionsMenu.
 * Back presses during selection clear it via onKey, and a confirmed delete goes to
 * UserFavoriteDialogListener. Analytics page tracking is paired across onResume and onPause.
 */
package me.picbox.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import com.parse.ParseUser;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.KeyEventListener;
import me.picbox.social.adapter.SelectionListener;
import me.picbox.social.adapter.UserFavoriteListAdapter;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.GridSpacingDecoration;
import me.picbox.utils.ThemeUtils;

public class UserFavoriteFragment extends Fragment implements KeyEventListener, SelectionListener {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in setupView; onKey dereferences it, so key handling must only happen after the view
     * exists.
     */
    UserFavoriteListAdapter adapter;
    private ViewGroup rootView;
    /**
     * Set in onCreateOptionsMenu and read by onSelectionModeChanged, which therefore needs the
     * menu to have been created.
     */
    private Menu optionsMenu;

    /**
     * Both overloads open this fragment in FragmentContainerActivity without arguments;
     * createAdapter takes the user from the logged-in session instead.
     */
    public static void start(Context context) {
        FragmentContainerActivity.start(context, UserFavoriteFragment.class, null);
    }

    public static void start(Context context, int[] revealLoc) {
        FragmentContainerActivity.startWithReveal(context, UserFavoriteFragment.class, null, revealLoc);
    }

    // layout resource of the grid screen
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    protected void setupView(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) (getActivity());
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        activity.getSupportActionBar().setTitle(R.string.user_favorite_title);
        // Makes the activity pass key events to onKey.
        activity.setBackKeyListener(this);

        setHasOptionsMenu(true);

        recyclerView.setHasFixedSize(true);
        // Column count is a resource integer, so it can vary with screen configuration; the same
        // value feeds the spacing decoration and the grid manager.
        int columnCount = getResources().getInteger(R.integer.wp_column_num);
        int spacing = DisplayUtils.dpToPx(getActivity(), 2.0F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(columnCount, spacing, true));

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);

        recyclerView.setLayoutManager(layoutManager);
        // createAdapter reads the manager back from recyclerView, so setLayoutManager has to run
        // first.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new UserFavoriteLoadMoreListener(this, layoutManager));
        adapter.setStateListener(new UserFavoriteSwipeListener(this));
        adapter.setSelectionListener(this);
        if (adapter != null) {
            adapter.onRetry();
        }
    }

    @Override
    public void onSelectionModeChanged(boolean isSelectionMode) {
        // The delete item is visible exactly while selection mode is on.
        if (isSelectionMode) {
            optionsMenu.findItem(R.id.action_delete).setVisible(true);
        } else {
            optionsMenu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    @Override
    public boolean onKey(int code, KeyEvent event) {
        // A single, non-repeating back press during selection is consumed: the selection is
        // cleared, the mode is left and true is returned; all other cases return false.
        if (code == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && adapter.isSelectionMode()) {
            adapter.deselectAll();
            adapter.setSelectionMode(false);
            return true;
        } else {
            return false;
        }
    }

    protected UserFavoriteListAdapter createAdapter() {
        // ParseUser.getCurrentUser returns null when nobody is logged in, so this screen assumes a
        // logged-in session before it is opened.
        ParseUser currentUser = ParseUser.getCurrentUser();
        UserFavoriteListAdapter adapter = new UserFavoriteListAdapter(getActivity(), currentUser.getObjectId());

        // Precondition: recyclerView already holds the GridLayoutManager set in setupView; without
        // it the cast or the following call fails.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        layoutManager.setSpanSizeLookup(new UserFavoriteSpanSizeLookup(this, adapter, layoutManager));

        return adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
        final int themeColor = ThemeUtils.getThemeColor(getContext(), R.attr.toolbar_button_color);
        final MenuItem menuItem = menu.findItem(R.id.action_delete);
        Drawable drawable = menuItem.getIcon();
        // mutate() keeps the color filter on this drawable instance instead of every drawable
        // sharing the icon's state.
        drawable.mutate().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(drawable);
        optionsMenu = menu;
        optionsMenu.findItem(R.id.action_delete).setVisible(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            // With a null parent the root's XML layout params are dropped, which is why
            // MATCH_PARENT params are applied by hand.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Fields must be bound before setupView touches recyclerView.
            ButterKnife.bind(this, rootView);
            setupView(inflater, savedInstanceState);
        }
        // Swipe-to-refresh stays off for the favorites grid.
        swipeRefreshLayout.setEnabled(false);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the delete item asks for confirmation; yes runs UserFavoriteDialogListener, no
        // closes the dialog, and the superclass still receives every item.
        if (id == R.id.action_delete) {
            new AlertDialogWrapper.Builder(getActivity())
                    .setMessage(R.string.user_delete_selected_confirm)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new UserFavoriteDialogListener(this))
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UserFavoriteFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UserFavoriteFragment.class.getSimpleName());
    }
}
