/*
 * Exercises the wallpaper detail pager against the Parse server. Wallpapers come from the cached
 * home config. The pager is opened through WpInfoListFragment.start, with its host activity built
 * from the next started intent, and a page counts as ready once its user name is bound. The
 * fetchFeedInfo cloud function is the reference for names and counts, so each test compares a
 * page's views with the server's data. Later tests drive the page's buttons and the menu's share
 * and report actions, then check the toasts, files, intents and rows these leave behind.
 */
package me.picbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.FragmentContainerActivity;
import me.picbox.activity.MainActivity;
import me.picbox.activity.SetWallpaperActivity;
import me.picbox.activity.UserInfoActivity;
import me.picbox.activity.WpInfoActivity;
import me.picbox.base.BaseApplication;
import me.picbox.model.HomeData;
import me.picbox.social.model.Wallpaper;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;
import me.picbox.utils.CacheUtils;

/** The wallpaper detail pager from a list, and the actions of its pages and menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WpInfoListFragmentTest {

    static ArrayList<Wallpaper> homeWallpapers() {
        // The cached home config holds the wallpaper list; the tests index into it up to position
        // 4, so it needs at least five entries.
        return new Gson().fromJson(CacheUtils.loadConfigJson(), HomeData.class).getWallpaperArrayList();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the pager as the lists do, on the wallpaper at index. */
    static WpInfoListFragment open(Activity from, ArrayList<Wallpaper> wallpapers, int index) {
        // start only sends an intent; building FragmentContainerActivity from that intent is what
        // creates the fragment, as in the app.
        WpInfoListFragment.start(from, wallpapers, wallpapers.get(index));
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().get();
        return (WpInfoListFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The page at position once its feed info is bound. */
    static WpInfoFragment page(WpInfoListFragment list, int position) throws Exception {
        // A page exists only once the ViewPager creates it, and its user name is set only after
        // the feed info arrives, so both are polled; findExistingFragment can return null in
        // between.
        Ui.waitFor("page " + position + " bound", 20000, () -> list.pagerAdapter.findExistingFragment(position) != null
                && list.pagerAdapter.findExistingFragment(position).userName.getText().length() > 0);
        return list.pagerAdapter.findExistingFragment(position);
    }

    static Map<String, Object> feedInfo(String wid) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("wid", wid);
        // The cloud result is a nested map; the tests read wallpaper.user.name and raises, plus
        // the wallpaper's favorite, download and image.
        return ParseCloud.callFunction("fetchFeedInfo", params);
    }

    static int count(Map<String, Object> map, String key) {
        // Counts arrive from the cloud call as some Number type, so intValue works whichever boxed
        // type it is.
        return ((Number) map.get(key)).intValue();
    }

    static String likeText(WpInfoFragment page) {
        // The like count sits in a view switcher whose current child is the visible text; the
        // tests only check that it contains the count.
        return ((TextView) page.wallInfoLikeNum.getCurrentView()).getText().toString();
    }

    @Test
    public void pagesShowTheirFeedsSwipeAndATapTogglesTheOverlays() throws Exception {
        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        WpInfoListFragment list = open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 0);
        WpInfoFragment first = page(list, 0);
        Map<String, Object> info = feedInfo(wallpapers.get(0).objectId);
        // The raw map casts follow the nesting of the cloud result: wallpaper, then user, then
        // name.
        assertEquals(((Map) ((Map) info.get("wallpaper")).get("user")).get("name"), first.userName.getText().toString());
        assertTrue(likeText(first).contains(String.valueOf(count(info, "raises"))));
        assertTrue(first.createTime.getText().length() > 0);
        assertEquals(View.VISIBLE, first.followBtn.getVisibility());

        // Swiping to position 1 binds the second page from its own feed info, not from the first
        // page's.
        list.viewPager.setCurrentItem(1);
        WpInfoFragment second = page(list, 1);
        assertEquals(((Map) ((Map) feedInfo(wallpapers.get(1).objectId).get("wallpaper")).get("user")).get("name"),
                second.userName.getText().toString());

        // A tap on the image hides the user and info overlays as INVISIBLE, which keeps their
        // layout space; a second tap shows them again.
        second.wallImageView.performClick();
        assertEquals(View.INVISIBLE, second.userLayout.getVisibility());
        assertEquals(View.INVISIBLE, second.infoLayout.getVisibility());
        second.wallImageView.performClick();
        assertEquals(View.VISIBLE, second.userLayout.getVisibility());
    }

    /** A rotation brings the pages back once each, not beside new copies. */
    @Test
    public void rotationKeepsOnePagePerWallpaper() throws Exception {
        WpInfoListFragment.start(Robolectric.buildActivity(MainActivity.class).setup().get(), homeWallpapers(), homeWallpapers().get(0));
        ActivityController<FragmentContainerActivity> host = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup();
        WpInfoListFragment list = (WpInfoListFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        page(list, 0);
        // The ViewPager's child count is the number of page views it holds; after recreate the
        // restored fragments must not be joined by new copies, so the count stays the same.
        int pages = list.viewPager.getChildCount();
        host.recreate();
        WpInfoListFragment again = (WpInfoListFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(pages, again.viewPager.getChildCount());
    }

    @Test
    public void theWidLinkOpensThatWallpapersDetail() throws Exception {
        String wid = homeWallpapers().get(4).objectId;
        // The link carries the wallpaper id in its wid query parameter; WpInfoActivity shows one
        // page, found under FRAGMENT_TAG.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("picbox://wallpaper/info?wid=" + wid));
        WpInfoActivity activity = Robolectric.buildActivity(WpInfoActivity.class, link).setup().get();
        WpInfoFragment page = (WpInfoFragment) activity.getSupportFragmentManager().findFragmentByTag(WpInfoActivity.FRAGMENT_TAG);
        Ui.waitFor("the feed info", 20000, () -> page.userName.getText().length() > 0);
        Map<String, Object> info = feedInfo(wid);
        assertEquals(((Map) ((Map) info.get("wallpaper")).get("user")).get("name"), page.userName.getText().toString());
        String image = (String) ((Map) info.get("wallpaper")).get("image");
        // Only the image path up to its last slash is compared, so the page's URL may differ in
        // its final segment.
        assertTrue(page.wallpaper.image.startsWith(image.substring(0, image.lastIndexOf('/'))));
    }

    @Test
    public void likeAndFavouriteAskForLoginThenCountOnTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signing in lets publishFeed create a new Feed with its own Wallpaper, so the like and
        // favourite counts start at zero and the waits below expect exactly 1.
        SignIn.logIn(main, R.id.menu_twitter);
        Map<String, Object> params = new HashMap<>();
        params.put("url", "http://127.0.0.1:1337/content/img/336699/270x480.png");
        params.put("content", "detail test");
        String fid = ParseCloud.callFunction("publishFeed", params);
        Wallpaper own = new Wallpaper();
        // The feed's wallpaper id is what the pager and fetchFeedInfo key on, so objectId is the
        // only field set on this Wallpaper.
        own.objectId = ParseObject.createWithoutData("Feed", fid).fetch().getParseObject("wallpaper").getObjectId();
        // After the logout the like click asks for login, which SignIn.pick answers through the
        // sign-in choice.
        ParseUser.logOut();
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        wallpapers.add(own);

        WpInfoFragment page = page(open(main, wallpapers, 0), 0);
        page.likeBtn.performClick();
        SignIn.pick(R.id.menu_facebook);
        // The raise reaches the server asynchronously, so the count is polled rather than read
        // once.
        Ui.waitFor("the raise on the server", 20000, () -> count(feedInfo(own.objectId), "raises") == 1);
        assertTrue(likeText(page).contains("1"));
        page.favoriteBtn.performClick();
        Ui.waitFor("the favourite on the server", 20000,
                () -> count((Map) feedInfo(own.objectId).get("wallpaper"), "favorite") == 1);

        // opened again, the page shows the server's counts and the user's marks
        WpInfoFragment again = page(open(main, wallpapers, 0), 0);
        // A newly opened page takes its count and the selected states of both buttons from the
        // server for the signed-in user.
        assertTrue(likeText(again).contains("1"));
        assertTrue(again.likeBtn.isSelected());
        assertTrue(again.favoriteBtn.isSelected());
    }

    @Test
    public void downloadSavesTheFileOnceAndCountsOnTheServer() throws Exception {
        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        String wid = wallpapers.get(2).objectId;
        WpInfoFragment page = page(open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 2), 2);
        // The server's download count before the click; the later check only needs it to have
        // grown.
        int before = count((Map) feedInfo(wid).get("wallpaper"), "download");
        page.downloadBtn.performClick();
        Ui.waitFor("the download", 20000, () -> ShadowToast.shownToastCount() > 0);
        assertEquals(page.getString(R.string.toast_download_success), ShadowToast.getTextOfLatestToast());
        // The download folder must hold exactly this one file afterwards, so it has to start
        // empty.
        File[] saved = new File(BaseApplication.IMG_DOWNLOAD_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Ui.waitFor("the count on the server", 20000,
                () -> count((Map) feedInfo(wid).get("wallpaper"), "download") > before);

        // A second download of the same wallpaper finds the file already saved, shows the
        // file-exists toast and adds no file.
        page.downloadBtn.performClick();
        Ui.waitFor("the second download", 20000, () -> ShadowToast.shownToastCount() > 1);
        assertEquals(page.getString(R.string.toast_file_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(BaseApplication.IMG_DOWNLOAD_PATH).listFiles().length);
    }

    @Test
    public void setAsWallpaperLeavesTheBitmapInTheWallpaperManager() throws Exception {
        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        WpInfoFragment page = page(open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 0), 0);
        page.wallInfoSetTo.performClick();
        // The set button starts SetWallpaperActivity, which applies the image and then finishes;
        // the test waits for that finish.
        SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, next()).setup().get();
        android.app.WallpaperManager manager = android.app.WallpaperManager.getInstance(set);
        Ui.waitForClock("the wallpaper set", 30000, () -> set.isFinishing());
        assertEquals(set.getString(R.string.set_wallpaper_complete), ShadowToast.getTextOfLatestToast());
        // Robolectric's wallpaper manager shadow keeps the bitmap set for the system flag, so a
        // nonzero width shows an image was applied.
        assertTrue(shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getWidth() > 0);
    }

    @Test
    public void shareSendsTheServersUrlToThePickedApp() throws Exception {
        // A fake app that handles text/plain ACTION_SEND, so the share sheet has a target titled
        // Chat.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.chat";
        app.activityInfo.name = "org.example.chat.Send";
        app.nonLocalizedLabel = "Chat";
        Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, app);

        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        WpInfoListFragment list = open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 1);
        page(list, 1);
        shadowOf(list.getActivity()).clickMenuItem(R.id.menu_share);
        Ui.settle(100);
        // The share sheet is a dialog; find walks its view tree to the first AdapterView, whose
        // items are MenuItems for the targets.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = find(sheet.getWindow().getDecorView());
        assertEquals("Chat", ((android.view.MenuItem) grid.getItemAtPosition(0)).getTitle().toString());
        grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
        final Intent[] shared = new Intent[1];
        // The share intent can start after a delay, so next() is polled; the one-element array
        // lets the lambda keep the first non-null intent.
        Ui.waitFor("the share intent", 20000, () -> (shared[0] = next()) != null);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
        assertEquals("org.example.chat.Send", shared[0].getComponent().getClassName());
        // The shared text must end with the wallpaper's page path on the server.
        assertTrue(shared[0].getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("/content/page/wallpaper/" + wallpapers.get(1).objectId + ".html"));
    }

    @Test
    public void reportNeedsAReasonAndShortTextThenIsSaved() throws Exception {
        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        String wid = wallpapers.get(3).objectId;
        WpInfoListFragment list = open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 3);
        page(list, 3);
        shadowOf(list.getActivity()).clickMenuItem(R.id.menu_report);
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, next()).setup().get();
        ReportFragment report = (ReportFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ParseQuery<ParseObject> reports = ParseQuery.getQuery("Report").whereEqualTo("wallpaper",
                ParseObject.createWithoutData("Wallpaper", wid));
        // The number of report rows already on the server for this wallpaper, so the final check
        // expects exactly one more.
        int before = reports.count();

        // With no reason chosen, submitting only shows the type warning.
        shadowOf(host).clickMenuItem(R.id.item_action);
        assertEquals(host.getString(R.string.wallpaper_report_type_warning), ShadowToast.getTextOfLatestToast());
        report.reportType1.setChecked(true);
        // A 201-character text, built by replacing each zero char of a new array with x, is
        // rejected with the clause toast.
        report.downloadClauseEditText.setText(new String(new char[201]).replace('\0', 'x'));
        shadowOf(host).clickMenuItem(R.id.item_action);
        assertEquals(host.getString(R.string.download_clause_toast), ShadowToast.getTextOfLatestToast());

        report.downloadClauseEditText.setText("not a wallpaper");
        shadowOf(host).clickMenuItem(R.id.item_action);
        // A valid report is saved and the host then finishes, so isFinishing signals that the save
        // completed.
        Ui.waitFor("the report saved", 20000, host::isFinishing);
        assertEquals(host.getString(R.string.msg_submit_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, reports.count());
        ParseObject saved = ParseQuery.getQuery("Report").whereEqualTo("wallpaper",
                ParseObject.createWithoutData("Wallpaper", wid)).orderByDescending("createdAt").getFirst();
        // reportType1 is stored as type 1 and the text as content.
        assertEquals(1, saved.getInt("type"));
        assertEquals("not a wallpaper", saved.getString("content"));
    }

    @Test
    public void aPageOpensTheUploaderTheLikersAndTheComments() throws Exception {
        ArrayList<Wallpaper> wallpapers = homeWallpapers();
        WpInfoFragment page = page(open(Robolectric.buildActivity(MainActivity.class).setup().get(), wallpapers, 0), 0);
        // The avatar starts UserInfoActivity with the uploader as a serialized User whose name
        // matches the page's.
        page.userAvatar.performClick();
        Intent user = next();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(page.userName.getText().toString(), ((me.picbox.social.model.User) user.getSerializableExtra("user")).name);
        // The like count opens the likers list and the comment area opens the comments, each as a
        // fragment class named in the className extra.
        page.wallInfoLikeNum.performClick();
        assertEquals(WpRaiseFragment.class.getName(), next().getStringExtra("className"));
        page.commentLayout.performClick();
        assertEquals(FeedCommentFragment.class.getName(), next().getStringExtra("className"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first AdapterView
     * it meets, or null if there is none.
     */
    static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
