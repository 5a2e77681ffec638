/*
 * Hosts the main screen: a navigation drawer with a profile header, a toolbar, and a container
 * whose fragment is swapped through replaceFragment. onCreate enables push, builds the drawer,
 * picks the first selection, registers a receiver for ACTION_UPDATE_MSG and asks for a user
 * refresh; onPostCreate then builds the toolbar, which needs the drawer to exist. onResume refills
 * the header from BaseApplication's login state and the unread-message badge. Activity results
 * drive a pick-then-upload chain and a login refresh on request code 0, and every result also
 * reaches SocialAuth.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.HomeFragment;
import me.picbox.fragment.LwpTabFragment;
import me.picbox.fragment.MsgSystemFragment;
import me.picbox.fragment.MsgTabFragment;
import me.picbox.fragment.StateTabFragment;
import me.picbox.fragment.WpFragment;
import me.picbox.model.ThemeDrawerItem;
import me.picbox.social.auth.SocialAuth;
import me.picbox.social.model.User;
import me.picbox.utils.ThemeUtils;
import me.picbox.view.CircleImageView;
import me.picbox.view.ImageDialogBuilder;

public class MainActivity extends BaseActivity {

    /**
     * Tag given to every fragment that replaceFragment puts in the container; the back-stack entry
     * name is passed separately.
     */
    public static final String TAG_MAIN_FRAGMENT = "MainFragment";

    /**
     * Broadcast action the registered updateReceiver listens for.
     */
    public final static String ACTION_UPDATE_MSG = "me.picbox.action.update.msg";
    /**
     * Request codes that onActivityResult matches; REQUEST_PICK_PHOTO leads on to REQUEST_UPLOAD.
     */
    public final static int REQUEST_PICK_PHOTO = 1001;
    public final static int REQUEST_UPLOAD = 1002;
    /**
     * Any int value other than -1 under this key makes onCreate open a WpFragment.
     */
    public final static String EXTRA_CUR_FRAGMENT = "CUR_FRAGMENT";
    /**
     * Drawer item identifier to select on start; -1 or an absent extra means none.
     */
    public final static String EXTRA_CUR_SELECT = "cur_select";

    /**
     * Read in initDrawer and used as the target height when sizing the sex icon.
     */
    private float avatarSize;
    com.mikepenz.materialdrawer.Drawer drawer = null;
    /**
     * refreshMsgNumber touches the badge only while this is true.
     */
    boolean drawerReady = false;
    CircleImageView avatarView;
    TextView nameView;
    ImageView sexIcon;
    ImageView levelIcon;
    View headerView;
    public User currentUser;
    Handler handler = new Handler();
    /**
     * Set only when initToolbar finds a toolbar; replaceFragment checks it for null before
     * deferring a switch.
     */
    MainDrawerToggle drawerToggle;

    /**
     * Each item's identifier is an R.id.pager_fragment_* value that setSelection, updateBadge and
     * getDrawerItem use later. withSavedInstance restores the state that onSaveInstanceState
     * stores, and item clicks go to DrawerItemClickListener.
     */
    private void initDrawer(Bundle savedInstanceState) {
        avatarSize = getResources().getDimension(R.dimen.default_header_avatar_size);
        drawer = new com.mikepenz.materialdrawer.DrawerBuilder()
                .withActivity(this)
                .withHeader(R.layout.navigation_drawer_header)
                .addDrawerItems(
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_fragment_home).withIcon(R.drawable.ic_home_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_home).withSelectable(true),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_fragment_wp).withIcon(R.drawable.ic_whatshot_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_wp).withSelectable(true),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_fragment_lwp).withIcon(R.drawable.ic_desktop_mac_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_lwp).withSelectable(true),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_fragment_state).withIcon(R.drawable.ic_phone_iphone_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_state).withSelectable(true),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_fragment_msg).withIcon(R.drawable.ic_local_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_msg).withSelectable(true).withBadgeStyle(new com.mikepenz.materialdrawer.holder.BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.badge_background)),
                        new com.mikepenz.materialdrawer.model.DividerDrawerItem(),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_about).withIcon(R.drawable.ic_perm_device_information_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_about).withSelectable(false),
                        new com.mikepenz.materialdrawer.model.PrimaryDrawerItem().withName(R.string.title_guide).withIcon(R.drawable.ic_accessibility_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_guide).withSelectable(false),
                        new com.mikepenz.materialdrawer.model.DividerDrawerItem(),
                        new ThemeDrawerItem().withName(R.string.sub_title_pager_settings).withIcon(R.drawable.ic_settings_black_24dp).withIconTintingEnabled(true).withIdentifier(R.id.pager_fragment_settings).withSelectable(false).withEnabled(false)
                )
                .withOnDrawerItemClickListener(new DrawerItemClickListener(MainActivity.this))
                .withSavedInstance(savedInstanceState)
                .withTranslucentStatusBar(false)
                .withActionBarDrawerToggle(true)
                .build();
        // Header views live inside drawer.getHeader(). The sex and level icons start invisible
        // until refreshUserInfo shows them for a logged-in user.
        avatarView = (CircleImageView) drawer.getHeader().findViewById(R.id.profile_image);
        nameView = (TextView) drawer.getHeader().findViewById(R.id.default_profile_name);
        sexIcon = (ImageView) drawer.getHeader().findViewById(R.id.drawer_sex);
        levelIcon = (ImageView) drawer.getHeader().findViewById(R.id.drawer_level);
        // Hides the drawer list's vertical scrollbar.
        drawer.getRecyclerView().setVerticalScrollBarEnabled(false);
        levelIcon.setVisibility(View.INVISIBLE);
        sexIcon.setVisibility(View.INVISIBLE);
        headerView = drawer.getHeader();
    }

    /**
     * Uses drawer, so it must run after initDrawer. Within this class it is called only from
     * onPostCreate.
     */
    private void initToolbar(String name) {
        // If the layout has no toolbar view, none of the setup below runs and drawerToggle stays
        // null, so replaceFragment then switches at once even with the drawer open.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setSubtitle((CharSequence) null);
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            drawer.setToolbar(this, toolbar);

            // MainDrawerToggle is installed as both the layout's drawer listener and the drawer's
            // toggle, so it is the object told about open and close events; replaceFragment hands
            // it pending switches.
            drawerToggle = new MainDrawerToggle(MainActivity.this, MainActivity.this, drawer.getDrawerLayout(), toolbar, R.string
                    .open_navigation_drawer, R.string.close_navigation_drawer);
            // syncState sets the toggle icon to match whether the drawer is currently open.
            drawerToggle.syncState();
            drawer.getDrawerLayout().setDrawerListener(drawerToggle);
            drawer.setActionBarDrawerToggle(drawerToggle);
        }
    }

    /**
     * Shows a positive count as text on the message item, for example 3 becomes "3"; zero or a
     * negative count clears the badge, and a null drawer makes this a no-op.
     */
    private void updateMsgBadge(int number) {
        if (drawer != null && number > 0) {
            drawer.updateBadge(R.id.pager_fragment_msg, new com.mikepenz.materialdrawer.holder.StringHolder("" + number));
        } else if (drawer != null) {
            // no unread messages: clear the badge
            com.mikepenz.materialdrawer.model.interfaces.Badgeable badgeItem = (com.mikepenz.materialdrawer.model.interfaces.Badgeable) drawer.getDrawerItem(R.id.pager_fragment_msg);
            if (badgeItem != null) {
                badgeItem.withBadge((com.mikepenz.materialdrawer.holder.StringHolder) null);
                // updateItem is needed so the drawer redraws the item after its badge changes.
                drawer.updateItem((com.mikepenz.materialdrawer.model.interfaces.IDrawerItem) badgeItem);
            }
        }
    }

    /**
     * Reads the unread count from BaseApplication and pushes it to the badge, gated by
     * drawerReady.
     */
    final void refreshMsgNumber() {
        if (drawerReady) {
            updateMsgBadge(BaseApplication.getInstance().getMsgNumber());
        }
    }

    /**
     * Result arrives in onActivityResult under REQUEST_PICK_PHOTO.
     */
    final void openPicker() {
        Intent intent = new Intent(MainActivity.this, PicturePickActivity.class);
        intent.putExtra("extra_pick_is_photos", 1);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Listeners are set again on every call. When no one is logged in only the sex icon is hidden;
     * the avatar, name and level icon keep whatever they last showed.
     */
    private void refreshUserInfo() {
        avatarView.setOnClickListener(new HeaderClickListener(this));
        headerView.setOnClickListener(new FooterClickListener(this));

        if (!BaseApplication.getInstance().isLogin()) {
            sexIcon.setVisibility(View.INVISIBLE);
        } else {
            currentUser = BaseApplication.getInstance().getCurrentUser();
            sexIcon.setVisibility(View.VISIBLE);
            // Selected state is true for male users, so state-based drawables can tell the two
            // apart.
            sexIcon.setSelected(currentUser.sex == User.SEX_MALE);

            if (currentUser.sex == User.SEX_MALE) {
                // With a width of 9999 and centerInside, the height decides the scale: a 24x24
                // icon with avatarSize 64 becomes 64x64.
                com.squareup.picasso.Picasso.with(this)
                        .load(R.drawable.ic_sex_male_white_24dp)
                        .resize(9999, (int) avatarSize)
                        .centerInside()
                        .into(sexIcon);
            } else {
                com.squareup.picasso.Picasso.with(this)
                        .load(R.drawable.ic_sex_female_white_24dp)
                        .resize(9999, (int) avatarSize)
                        .centerInside()
                        .into(sexIcon);
            }
            com.squareup.picasso.Picasso.with(this)
                    .load(this.currentUser.avatar)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .into(avatarView);
            nameView.setText(this.currentUser.name);
            levelIcon.setVisibility(View.VISIBLE);
            sexIcon.setVisibility(View.VISIBLE);
            // The badge is refreshed only on the logged-in path.
            refreshMsgNumber();
        }
    }

    /**
     * sub is a string resource id; every entry it adds goes on the back stack as "stack1".
     */
    public void switchFragment(Fragment fragment, int sub) {
        if (fragment != null) {
            replaceFragment(fragment, getString(sub), "stack1");
        }
    }

    public void replaceFragment(Fragment fragment, String title, String tag) {
        if (fragment != null) {
            // With the drawer open the switch is deferred: FragmentSwitchTask is handed to the
            // toggle and the drawer is then closed.
            if (isDrawerOpen() && drawerToggle != null) {
                // switch once the drawer has closed
                drawerToggle.setPendingAction(
                        new FragmentSwitchTask(MainActivity.this, fragment, tag));
                drawer.closeDrawer();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The four fade animations cover enter, exit, and the reverse pair used when the
                // entry is popped.
                transaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out, android.R.anim.fade_in,
                        android.R.anim.fade_out);
                // The back-stack name set here is what handleBackPress reads from the top entry.
                transaction.replace(R.id.container, fragment, TAG_MAIN_FRAGMENT)
                        .addToBackStack(tag).commit();
            }
        }
    }

    /**
     * Passing 0, 0 removes the closing animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * An open drawer is closed and true is returned. Otherwise a top entry named "home", or an
     * empty stack, goes to the base handling. Any other name pops with POP_BACK_STACK_INCLUSIVE,
     * which also removes adjacent entries of the same name: [home, stack1, stack1] drops back to
     * [home].
     */
    @Override
    public boolean handleBackPress() {
        boolean fullScreen = true;
        if (isDrawerOpen()) {
            resetSwipe();
        } else {
            final FragmentManager fm = getSupportFragmentManager();
            int count = fm.getBackStackEntryCount();
            if (count > 0) {
                String tag = fm.getBackStackEntryAt(count - 1).getName();
                if (tag.equals("home")) {
                    fullScreen = super.handleBackPress();
                } else {
                    fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } else {
                fullScreen = super.handleBackPress();
            }
        }
        return fullScreen;
    }

    /**
     * drawer is built in onCreate, so this is only valid after that.
     */
    public boolean isDrawerOpen() {
        return drawer.isDrawerOpen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled here; cancelled or failed results fall through to SocialAuth
        // alone.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    refreshUserInfo();
                    break;
                case REQUEST_PICK_PHOTO:
                    // The extra is read as a raw list whose first element is cast to String as the
                    // image path.
                    final ArrayList selectedPhotos = (ArrayList) data
                            .getSerializableExtra("extra_pick_photo_data");
                    // An empty or missing selection starts no upload.
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        Intent upload = new Intent(getInstance(),
                                UploadActivity.class);
                        // The picker's data URI and the first selected path both go to
                        // UploadActivity, whose OK result comes back as REQUEST_UPLOAD.
                        upload.setData(data.getData());
                        upload.putExtra("image_res",
                                (String) selectedPhotos.get(0));
                        startActivityForResult(upload, REQUEST_UPLOAD);
                    }
                    break;
                case REQUEST_UPLOAD:
                    Snackbar
                            .make(getContentView(),
                                    R.string.upload_success, Snackbar.LENGTH_LONG)
                            .setAction(R.string.new_upload, new NoOpClickListener(this))
                            .show();
                    break;
            }
        }
        // Runs for every result, including non-OK ones and codes handled above.
        SocialAuth.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push is enabled before the layout is set; notification clicks go to PushClickHandler.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();
        mPushAgent.setNotificationClickHandler(new PushClickHandler(this));
        setContentView(R.layout.activity_main);
        // The drawer attaches to the activity's content, so it is built after setContentView.
        initDrawer(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // Only on a fresh start; the second argument true makes the drawer call its click
            // listener as if the item were tapped. On a restore the selection comes from
            // withSavedInstance instead.
            drawer.setSelection(R.id.pager_fragment_home, true);
        }
        fm.addOnBackStackChangedListener(new BackStackListener(this, fm));
        // The WpFragment gets SET_INDEX 1 in its arguments and goes through switchFragment, so it
        // joins the back stack as "stack1".
        if (getIntent().getIntExtra(EXTRA_CUR_FRAGMENT, -1) != -1) {
            WpFragment fragment = new WpFragment();
            Bundle args = new Bundle();
            args.putInt("me.picbox.wallpaper.SET_INDEX", 1);
            fragment.setArguments(args);
            switchFragment(fragment, R.string.title_fragment_wp);
        }
        // Checked after the home selection, so on a fresh start this selection and its click run
        // last.
        int id = getIntent().getIntExtra(EXTRA_CUR_SELECT, -1);
        if (id != -1) {
            drawer.setSelection(id, true);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_MSG);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(updateReceiver, filter);
        // The refresh result is delivered to UserLoginCallback.
        User.refreshCurrentUser(new UserLoginCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // mutate keeps the accent tint on this icon instance instead of changing the drawable's
        // shared state.
        int color = ThemeUtils.getThemeColor(this, R.attr.colorAccent);
        MenuItem menuItem = menu.findItem(R.id.action_upload);
        Drawable drawable = menuItem.getIcon();
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(drawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super mirrors the registration in onCreate.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the upload item is handled here; it reports true, and any other item returns
        // whatever the base class gives.
        boolean flag = true;
        int id = item.getItemId();
        if (id == R.id.action_upload) {
            // When the configuration enables the pick dialog the dialog is shown first; otherwise
            // the picker opens straight away.
            if (BaseApplication.getInstance().getConfiguration().isPickDialogEnabled()) {
                ImageDialogBuilder dialog = new ImageDialogBuilder(this);
                dialog.setButtonListener(new LogoutClickListener(this, dialog));
                dialog.show();
            } else {
                openPicker();
            }
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final FragmentManager fm = getSupportFragmentManager();
        // Sets up the toolbar; on a restore its title comes from the fragment in the container. The
        // checks run in turn, so the last match wins, and app_name is used when none match.
        int title = R.string.app_name;
        if (savedInstanceState != null) {
            // After a restore the container's fragment is already back, so its type sets the
            // title.
            Fragment newFragment = fm.findFragmentById(R.id.container);
            // HomeFragment keeps the app_name title.
            if (newFragment instanceof HomeFragment) {
            }
            // each check runs in turn; the last match sets the title
            if (newFragment instanceof WpFragment) {
                title = R.string.title_fragment_wp;
            }
            if (newFragment instanceof LwpTabFragment) {
                title = R.string.title_fragment_lwp;
            }
            if (newFragment instanceof StateTabFragment) {
                title = R.string.title_fragment_state;
            }
            if (newFragment instanceof MsgTabFragment) {
                title = R.string.title_fragment_msg;
            }
            if (newFragment instanceof MsgSystemFragment) {
                title = R.string.title_fragment_msg_system;
            }
        }
        // Runs after onCreate, so initDrawer has already built the drawer that initToolbar needs.
        initToolbar(getString(title));
    }

    public void updateTitle(String title) {
        // A no-op when there is no action bar, as when the layout has no toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a login made in another screen shows up here.
        refreshUserInfo();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds the drawer's state to the bundle before the base class saves; withSavedInstance
        // reads it back.
        outState = drawer.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Created with the activity, so it exists before onCreate registers it.
     */
    private BroadcastReceiver updateReceiver = new MainReceiver(this);

    /**
     * Closes the drawer; handleBackPress relies on this when the drawer is open.
     */
    public void resetSwipe() {
        drawer.closeDrawer();
    }
}
