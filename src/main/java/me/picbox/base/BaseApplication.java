/*
 * Process-wide singleton that sets up storage folders, Parse, image loading and social SDKs at
 * start, binds the feed-publishing service in the main process, and holds the session user.
 * onCreate runs the setup in order and registers OnlineConfigListener. Each online-config payload
 * calls doConfig, which copies remote values into the AppPrefs store. getInstance returns null
 * until onCreate has run. The static cache paths are also null until then.
 */
package me.picbox.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseFacebookUtils;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.service.PublishFeedService;
import me.picbox.social.auth.SocialAuth;
import me.picbox.social.model.User;
import me.picbox.utils.DeviceUtils;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.InitUtil;
import me.picbox.utils.ProgressDownloader;
import me.picbox.wallpaper.FeedPublishBinder;
import me.picbox.wallpaper.PublishFeedStub;

public class BaseApplication extends Application implements ServiceConnection {

    public static final String TAG = "BaseApplication";

    /**
     * Set first thing in onCreate; code running before that sees null from getInstance.
     */
    private static BaseApplication app;

    /**
     * These paths are filled by createWorkDirectory; they stay null before onCreate.
     */
    public static String CACHE_BASE_PATH = null;

    public static String WEB_CACHE_PATH;

    public static String IMG_CACHE_PATH;

    public static String IMG_DOWNLOAD_PATH;

    public static String CROP_IMG_PATH;

    protected AppPrefs configuration;

    private Picasso picasso;

    private ProgressDownloader downloader;

    private ExecutorService executors = Executors.newFixedThreadPool(5);

    private ExecutorService fullviewExecutors = Executors.newFixedThreadPool(2);

    /**
     * Session user cache that getCurrentUser checks against Parse and rebuilds when needed;
     * getMsgNumber reads the field without that check.
     */
    private User currentUser;

    /**
     * Null until onServiceConnected fires, and never set in a non-main process, because the
     * service is only bound there.
     */
    private FeedPublishBinder binder;

    private ParseGeoPoint geoPoint;

    /**
     * Tries a "visen" folder on external storage first. If mkdirs leaves no directory there, for
     * example because of missing permission, the base moves under the private files dir. The four
     * subfolders, such as <base>/zip and <base>/images, are then created under whichever base won.
     */
    private void createWorkDirectory() {
        CACHE_BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "visen";
        File file = new File(CACHE_BASE_PATH);
        file.mkdirs();
        if (!file.isDirectory()) {
            CACHE_BASE_PATH = getFilesDir().getPath() + File.separator + "visen";
            new File(CACHE_BASE_PATH).mkdirs();
        }
        WEB_CACHE_PATH = CACHE_BASE_PATH + "/zip";
        IMG_CACHE_PATH = CACHE_BASE_PATH + "/cache";
        IMG_DOWNLOAD_PATH = CACHE_BASE_PATH + "/images";
        CROP_IMG_PATH = CACHE_BASE_PATH + "/crop_imgs";
        new File(WEB_CACHE_PATH).mkdirs();
        new File(IMG_CACHE_PATH).mkdirs();
        new File(IMG_DOWNLOAD_PATH).mkdirs();
        new File(CROP_IMG_PATH).mkdirs();
    }

    /**
     * Copies remote config into AppPrefs; a key that is missing or empty keeps the stored value.
     * All steps share one try block. A non-numeric push_interval_day, for example, throws from
     * Integer.parseInt, and every later step, including host selection, is skipped.
     */
    public void doConfig(Context ctx) {
        try {
            if (AppConfig.DebugFlags) {
                Log.d(TAG, "-----------onDataReceived-----------doAction");
            }

            BaseApplication app = BaseApplication.getInstance();
            AppPrefs cfg = app.getConfiguration();

            String flickrKey;
            String flickrSecret;
            String instagramRedirect;
            String hostName = null;

            String searchBase = null;
            String uploadEmail = null;
            String cateUrl = null;
            String wpHome = null;
            String about = null;
            String instagramClientid = null;
            String pluseWpPub = null;
            String pushIntervalDay = null;
            String maxUploadTimes = null;

            String countryCode = DeviceUtils.getCountryCode(ctx);
            // A country-specific host key is tried first, for example "US_hostname", falling back
            // to the plain "hostname" key when that is empty.
            hostName = MobclickAgent.getConfigParams(app, countryCode + "_hostname");
            if (TextUtils.isEmpty(hostName)) {
                hostName = MobclickAgent.getConfigParams(app, "hostname");
            }

            searchBase = MobclickAgent.getConfigParams(app, "base_search_url");
            uploadEmail = MobclickAgent.getConfigParams(app, "upload_email");
            cateUrl = MobclickAgent.getConfigParams(app, "wp_catev2_url");
            wpHome = MobclickAgent.getConfigParams(app, "wp_home_url");
            about = MobclickAgent.getConfigParams(app, "about_url");
            instagramClientid = MobclickAgent.getConfigParams(app, "instagram_clientid");
            instagramRedirect = MobclickAgent.getConfigParams(app, "instagram_redirect");
            flickrKey = MobclickAgent.getConfigParams(app, "flickr_key");
            flickrSecret = MobclickAgent.getConfigParams(app, "flickr_secret");
            pluseWpPub = MobclickAgent.getConfigParams(ctx, "wallpaper_plus_pub");
            pushIntervalDay = MobclickAgent.getConfigParams(ctx, "push_interval_day");
            maxUploadTimes = MobclickAgent.getConfigParams(ctx, "max_day_upload_times");
            // Any non-empty value other than exactly "false" turns the flag on, so "False" counts
            // as true; this method never turns it off.
            if (!TextUtils.isEmpty(pluseWpPub) && !"false".equals(pluseWpPub)) {
                cfg.setWallpaperPlusPub(true);
            }
            if (!TextUtils.isEmpty(pushIntervalDay)) {
                cfg.setPushIntervalDay(Integer.parseInt(pushIntervalDay));
            }
            if (!TextUtils.isEmpty(maxUploadTimes)) {
                cfg.setMaxDayUploadTimes(Integer.parseInt(maxUploadTimes));
            }

            if (!TextUtils.isEmpty(searchBase)) {
                cfg.setSearchUrl(searchBase);
            }
            if (!TextUtils.isEmpty(uploadEmail)) {
                cfg.setUploadEmail(uploadEmail);
            }
            if (!TextUtils.isEmpty(cateUrl)) {
                cfg.setWpCateUrl(cateUrl);
            }

            if (!TextUtils.isEmpty(wpHome)) {
                cfg.setConfigUrl(wpHome);
            }
            if (!TextUtils.isEmpty(about)) {
                cfg.setAboutUrl(about);
            }

            // Seeded once from the clock and shared by the host, Instagram and Flickr picks below.
            Random random = new Random(System.currentTimeMillis());

            if (!TextUtils.isEmpty(hostName)) {
                // Values are semicolon-separated lists, and one entry is picked at random.
                // "a.com;b.com" gives nextInt(2). A lone ";" splits to an empty array, so the
                // length guard skips it.
                String[] hostNames = hostName.split(";");
                if (hostNames.length > 0) {
                    final int hostIndex = random.nextInt(hostNames.length);
                    cfg.setBaseUrl(hostNames[hostIndex]);
                }
            }

            if (!TextUtils.isEmpty(instagramClientid)) {
                String[] instagramclientIds = instagramClientid.split(";");
                if (instagramclientIds.length > 0) {
                    final int index = random.nextInt(instagramclientIds.length);
                    cfg.setInstagramClientId(instagramclientIds[index]);
                }
            }

            if (!TextUtils.isEmpty(instagramRedirect)) {
                cfg.setInstagramRedirect(instagramRedirect);
            }

            if (!TextUtils.isEmpty(flickrKey) && !TextUtils.isEmpty(flickrSecret)) {
                String[] keys = flickrKey.split(";");
                String[] secrets = flickrSecret.split(";");
                // Keys and secrets pair by index, so both lists must have equal counts. With
                // "k1;k2" against "s1", neither is updated.
                if (keys.length == secrets.length && keys.length > 0) {
                    final int index = random.nextInt(keys.length);
                    cfg.setFlickrKey(keys[index]);
                    cfg.setFlickrSecret(secrets[index]);
                }
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getUploadEmail() + "uploadEmail----------------------upload_email" + uploadEmail);
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getInstagramRedirect() + "instagramRedirect----------------------instagram_redirect" + instagramRedirect);
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getWpCateUrl() + "cateUrl----------------------cate_url" + cateUrl);
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getBaseUrl() + "hostName----------------------hostName" + hostName);
            }
            if (AppConfig.DebugFlags) {
                // the secret itself is never written to the log
                Log.d(TAG, "flickrSecret----------------------flickr_secret");
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getFlickrKey() + "flickrKey----------------------flickr_key" + flickrKey);
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.getInstagramClientId() + "instagramClientid----------------------instagram_clientid" + instagramClientid);
            }

            if (AppConfig.DebugFlags) {
                Log.d(TAG, cfg.isPlusPublic() + "-----------hadWallpaperPlusPub-----------");
            }

        } catch (Exception e) {
            if (AppConfig.DebugFlags) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

    }

    public AppPrefs getConfiguration() {
        return configuration;
    }

    /**
     * Built from the Parse session and cached; setCurrentUser refreshes it. The snapshot follows
     * the session: gone after a logout, rebuilt for another user.
     */
    public User getCurrentUser() {
        // A user set through setCurrentUser survives only while its objectId matches the Parse
        // session user; otherwise it is dropped and rebuilt below.
        if (ParseUser.getCurrentUser() == null || (currentUser != null && !currentUser.objectId.equals(ParseUser.getCurrentUser().getObjectId()))) {
            currentUser = null;
        }
        if (currentUser == null && ParseUser.getCurrentUser() != null) {
            currentUser = new User();
            currentUser.parseUser(ParseUser.getCurrentUser());
        }
        return currentUser;
    }

    public ProgressDownloader getDownloader() {
        return downloader;
    }

    public ParseGeoPoint getGeoPoint() {
        return geoPoint;
    }

    public static BaseApplication getInstance() {
        return app;
    }

    public Picasso getPicasso() {
        return picasso;
    }

    public FeedPublishBinder getPublishFeedBinder() {
        return binder;
    }

    @Override
    public int getWallpaperDesiredMinimumHeight() {
        int height = super.getWallpaperDesiredMinimumHeight();
        // A non-positive system value falls back to the screen height.
        if (height <= 0) {
            height = DisplayUtils.getScreenHeight(this);
        }
        return height;
    }

    @Override
    public int getWallpaperDesiredMinimumWidth() {
        int width = super.getWallpaperDesiredMinimumWidth();
        if (width <= 0) {
            // The fallback is twice the screen width, so a 1080-pixel-wide screen asks for 2160.
            width = DisplayUtils.getScreenWidth(this) * 2;
        }
        return width;
    }

    /**
     * Must run before any ParseUser access; onCreate calls getCurrentUser only after this.
     */
    private void initialAppInfo() {
        // Localdatastore
        Parse.initialize(new Parse.Configuration.Builder(this).applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key)).server(getString(R.string.parse_server)).enableLocalDataStore().build());

        try {
            InitUtil init = new InitUtil();
            // Any Throwable from native setup, including a failed library load, is ignored, and
            // startup continues.
            init.initFromNative();
        } catch (Throwable e) {
        }

        // 设置默认的pub
        ParseACL acl = new ParseACL();
        acl.setPublicReadAccess(true);
        // Objects created afterwards default to public read access; passing true also gives the
        // user logged in at creation time access to them.
        ParseACL.setDefaultACL(acl, true);
    }

    public boolean isCurrentUser(String userId) {
        // False for a null id or when nobody is logged in.
        return (userId != null && getCurrentUser() != null) && getCurrentUser().objectId.equals(userId);
    }

    public boolean isLogin() {
        return (ParseUser.getCurrentUser() != null);
    }

    /**
     * Compares this process's name with the package name, so secondary processes of the app, or a
     * pid missing from the running list, yield false.
     */
    public boolean isMainProcess() {
        String processName = getProcessName(this, Process.myPid());
        if (AppConfig.DebugFlags) {
            Log.d(TAG, "processName----------------------" + processName);
        }
        return processName != null ? processName.equals("me.picbox.wallpaper") : false;
    }

    /**
     * Order matters. The singleton and prefs come first, and the downloader precedes the Picasso
     * instance built on it. Parse is initialized before getCurrentUser is called at the end. The
     * config listener is registered before updateOnlineConfig, so the first fetched payload
     * reaches doConfig.
     */
    @Override
    public void onCreate() {
        app = this;
        configuration = new AppPrefs(app);
        createWorkDirectory();
        downloader = new ProgressDownloader(this);
        picasso = new Picasso.Builder(this).downloader(downloader).build();
        initialAppInfo();
        if (isMainProcess()) {
            Intent intent = new Intent(this, PublishFeedService.class);
            this.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
        
        // Facebook
        ParseFacebookUtils.initialize(this);
        
        SocialAuth.initSocialSdks(this);
        super.onCreate();

        MobclickAgent.setOnlineConfigureListener(new OnlineConfigListener(this));

        MobclickAgent.updateOnlineConfig(this);
        
        this.currentUser = getCurrentUser();
    }

    /**
     * Scans running processes for the pid; returns null when the system gives no list or no entry
     * matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = PublishFeedStub.asInterface(service);
    }

    /**
     * The binder field keeps its last value after a disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onTerminate() {
        // Unbinds only after a connection has delivered a binder, so a process that never bound
        // does not call unbindService.
        if (binder != null) {
            this.unbindService(this);
        }
        super.onTerminate();
    }

    /**
     * Sums four counters of the cached user without refreshing it. New fans 2, raises 0, system
     * messages 1 and comments 3 give 6; with no cached user, 0.
     */
    public int getMsgNumber() {
        if (currentUser != null) {
            return currentUser.newFans + currentUser.newRaisesOfFeed + currentUser.newSystemMsg + currentUser.newCommentsOfFeed;
        } else {
            return 0;
        }
    }

    /**
     * The stored user is replaced on the next getCurrentUser call if its objectId differs from the
     * Parse session user.
     */
    public void setCurrentUser(User user) {
        this.currentUser = user;
    }

    public void setGeoPoint(ParseGeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }
}
