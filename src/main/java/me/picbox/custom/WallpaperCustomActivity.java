/*
 * Activity for customising a wallpaper with text overlays, blur, brightness, contrast, saturation
 * and a filter. onCreate takes the image URI and any saved custom JSON from the saved state or the
 * intent, then asks Picasso to load a screen-sized copy into a load target; restoreState later
 * puts the loaded image into graffitiView and reapplies the saved settings. The edit settings live
 * as fields on graffitiView, and serializeGraffiti turns them into the JSON used for state saving,
 * sharing, setting the wallpaper and the full-image view. Blurring runs on its own thread guarded
 * by the blurring flag, while saves go through a single-thread executor and are skipped during a
 * blur.
 */
package me.picbox.custom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.enrique.stackblur.StackBlurManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.picbox.R;
import me.picbox.activity.FullImageActivity;
import me.picbox.activity.MeasureKeyboardActivity;
import me.picbox.activity.SwipeBackActivity;
import me.picbox.base.BaseApplication;
import me.picbox.custom.fragment.TextCustomFragment;
import me.picbox.custom.fragment.TextToolFragment;
import me.picbox.custom.text.GraffitiElement;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.custom.text.TextConfig;
import me.picbox.custom.text.TextOverlay;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DeviceUtils;
import me.picbox.utils.DisplayUtils;
import me.picbox.utils.ProgressCallback;
import me.picbox.utils.ThemeUtils;
import me.picbox.utils.WallpaperOpener;

public class WallpaperCustomActivity extends SwipeBackActivity {

    /**
     * Created in onCreate before setupGraffiti. It is registered with the downloader under
     * sourceUri both for the preview load and for the share load.
     */
    ProgressCallback picassoListener;

    RotatableBitmap image;
    /**
     * The latest processed bitmap, which may be the same instance as image's bitmap. That shared
     * bitmap is never recycled here, only the processed copies are.
     */
    Bitmap currentBitmap;

    StackBlurManager blurEngine;

    @Bind(R.id.editimage)
    GraffitiImageView graffitiView;

    boolean blurring = false;

    Uri sourceUri;

    private String customData;

    @Bind(R.id.progress)
    View progress;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.progress_tip)
    TextView progressTip;

    private String imageId;

    /**
     * One worker thread, so save tasks run one at a time in submission order. onDestroy shuts it
     * down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private Target thumbnailTarget = new ActivityLoadTarget(this);

    private Target shareTarget = new WallpaperLoadTarget(this);

    Target wallpaperTarget = new CropLoadTarget(this);

    Handler uiHandler = new ProgressHandler(this);

    /**
     * Requests made during a blur, or before image is set, are dropped rather than queued.
     */
    void saveBitmapAsync(Bitmap bitmap, boolean open) {
        if (blurring || image == null) {
            return;
        }
        executor.execute(new SaveImageTask(this, bitmap, open));
    }

    /**
     * This mapping must stay the mirror of serializeGraffiti.
     * The adjustments are copied before applyBlur because applyBlur reads them from graffitiView.
     */
    private void restoreGraffiti(String jsonString, int width, int height) {
        // Empty JSON, or JSON that fromJson cannot turn into a config, leaves the view's current
        // settings alone.
        if (!TextUtils.isEmpty(jsonString)) {
            TextConfig textConfig = TextConfig.fromJson(jsonString);
            if (textConfig != null) {
                graffitiView.blurRadius = textConfig.blurRadius;
                graffitiView.brightness = textConfig.brightness;
                graffitiView.saturation = textConfig.saturation;
                graffitiView.contrast = textConfig.contrast;
                graffitiView.filter = textConfig.filter;
                // applyBlur reads these fields from graffitiView, which is why they are copied
                // first. It returns at once if image is still null or a blur is already running.
                applyBlur();
                graffitiView.loadText(jsonString, width, height);
            }
        }
    }

    private void setupGraffiti() {
        graffitiView.setOnGTFocusChangeListener(new PopBackListener(this));
        graffitiView.setRecycler(new RecycleCallback(this));
        loadImage();
    }

    /**
     * Asks for a size that fits the screen minus the status bar, two action bar heights and the
     * navigation bar. With a 1920 screen, a 72 status bar, a 112 action bar and a 96 navigation
     * bar, that is 1920-72-224-96 = 1528. centerInside keeps the aspect ratio within that box, and
     * the sourceUri tag lets onDestroy cancel the request.
     */
    private void loadImage() {
        if (sourceUri != null) {
            int width = DisplayUtils.getScreenWidth(this);
            int height = DisplayUtils.getScreenHeight(this) - DeviceUtils.getStatusBarHeight(WallpaperCustomActivity.this) -
                    DeviceUtils.getActionBarSize(WallpaperCustomActivity.this)*2 - DeviceUtils.getNavigationBarHeight(WallpaperCustomActivity.this);
            BaseApplication.getInstance().getDownloader().setProgressCallback(sourceUri.toString(), picassoListener);
            BaseApplication.getInstance().getPicasso()
                    .load(sourceUri).tag(sourceUri)
                    .priority(Picasso.Priority.HIGH).resize(width, height).centerInside().into(thumbnailTarget);
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise image must be set, because its
     * bitmap's pixel size is passed on for the text layout.
     */
    final void restoreState() {
        if (!isFinishing()) {
            graffitiView.setRotateBitmap(image, true);
            int width = image.getBitmap().getWidth();
            int height = image.getBitmap().getHeight();
            restoreGraffiti(customData, width, height);
        }
    }

    public void showTextFragment(int height, String text) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.edit_panel_content);
        // If the editor is already shown, nothing happens. The "TextCustom" back stack name lets
        // handleBackPress and onOptionsItemSelected pop it inclusively.
        if (!(fragment instanceof TextCustomFragment)) {
            TextCustomFragment tcf = new TextCustomFragment();
            tcf.setKeyboardHeight(height);
            tcf.setText(text);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.edit_panel_content, tcf);
            transaction.addToBackStack("TextCustom");
            transaction.commit();
        }
    }

    public void saveImage(Bitmap bitmap) {
        FileOutputStream fOut = null;
        try {
            // The file is named by the current time in milliseconds and written as JPEG at quality
            // 100. Any exception closes the stream and shows a toast instead of propagating.
            File file = new File(BaseApplication.IMG_DOWNLOAD_PATH+"/"+System.currentTimeMillis()+".jpg");
            file.createNewFile();
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
            Toast.makeText(this, "img save error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passing the current instance again does nothing. The previous bitmap is recycled unless it
     * is image's own bitmap, which stays in use by image.
     */
    public void replaceBitmap(Bitmap bitmap) {
        if (currentBitmap != bitmap) {
            Bitmap oldBitmap = currentBitmap;
            this.currentBitmap = bitmap;
            if (oldBitmap != null && oldBitmap != image.getBitmap()) {
                oldBitmap.recycle();
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // Back closes an open text editor, or pops other panels, and reports true. Only when the
        // tool panel is showing does super decide, and its answer is returned.
        boolean isExit = true;
        FragmentManager manager = getSupportFragmentManager();
        Fragment contentFragment = manager.findFragmentById(R.id.edit_panel_content);
        if (contentFragment instanceof TextCustomFragment) {
            manager.popBackStack("TextCustom", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Fragment f = manager.findFragmentById(R.id.edit_panel);
            if (f instanceof TextToolFragment) {
                isExit = super.handleBackPress();
            } else {
                manager.popBackStack();
            }
        }
        return isExit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text editor is reopened only for MeasureKeyboardActivity's request answered with
        // RESULT_FIRST_USER; a missing "height" gives 0.
        if (requestCode == MeasureKeyboardActivity.REQUEST_CODE && resultCode == RESULT_FIRST_USER) {
            int height = data.getIntExtra("height", 0);
            String text = data.getStringExtra("text");
            showTextFragment(height, text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        // On API 10 and below the window is laid out under the status bar, so the decor view is
        // padded down by the status bar height.
        if (Build.VERSION.SDK_INT <= 10) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setPadding(0, statusBarHeight, 0, 0);
        }
        setContentView(R.layout.activity_wallpaper_custom);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.graffitimenu_title);

        if (savedInstanceState != null) {
            this.customData = savedInstanceState.getString("customData");
            // sourceUri is restored from the string written in onSaveInstanceState. customData and
            // imageId may be null if they were not saved.
            this.sourceUri = Uri.parse(savedInstanceState.getString("sourceUri"));
            this.imageId = savedInstanceState.getString("imageId");
        } else {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.imageId = bundle.getString("imageId");
                this.customData = bundle.getString("customData");
            }
            this.sourceUri = intent.getData();
        }

        picassoListener = new ProgressListener(this);

        // init graffiti view
        setupGraffiti();

        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            TextToolFragment ttf = new TextToolFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.edit_panel, ttf);
            transaction.commit();
        } else {
            // Back stack entry ids start at 0, so popping id 0 inclusively clears every restored
            // entry and leaves the panel restored by the fragment manager.
            manager.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wallpaper_custom, menu);
        int accentColor = ThemeUtils.getThemeColor(getInstance(), R.attr.colorAccent);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        Drawable shareIcon = shareMenuItem.getIcon();
        // mutate keeps the tint on this icon instance, so other users of the same drawable
        // resource are not tinted.
        shareIcon.mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        shareMenuItem.setIcon(shareIcon);
        MenuItem setMenuItem = menu.findItem(R.id.action_set);
        Drawable setIcon = setMenuItem.getIcon();
        setIcon.mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        setMenuItem.setIcon(setIcon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().getPicasso().cancelTag(sourceUri);
        executor.shutdown();
        // image must be set whenever currentBitmap is non-null. The bitmap shared with image is
        // left for image to manage.
        if (currentBitmap != null && currentBitmap != image.getBitmap()) {
            currentBitmap.recycle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        FragmentManager manager = getSupportFragmentManager();
        Fragment contentFragment = manager.findFragmentById(R.id.edit_panel_content);
        // An open text editor is closed before any menu action, so the JSON that follows includes
        // its latest edits.
        if (contentFragment instanceof TextCustomFragment) {
            manager.popBackStack("TextCustom", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Before the image has loaded, menu items skip the custom actions and go straight to
        // super.
        if (image == null) {
            result = super.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.action_share: {
                    int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
                    String graffitiJson = serializeGraffiti();
                    BaseApplication.getInstance().getDownloader().setProgressCallback(sourceUri.toString(), picassoListener);
                    BaseApplication.getInstance().getPicasso()
                            .load(sourceUri).tag(sourceUri).priority(Picasso.Priority.HIGH)
                            .transform(new CustomTransformation(graffitiJson)).resize(9999, height).centerInside().into(shareTarget);
                    MobclickAgent.onEvent(this, "custom_share");
                    break;
                }
                case R.id.action_set:
                    String customJson = serializeGraffiti();
                    Wallpaper wallpaper = new Wallpaper();
                    wallpaper.image = sourceUri.toString();
                    // customJson is empty when nothing was changed.
                    WallpaperOpener.openWallpaper(this, wallpaper, customJson, false);
                    MobclickAgent.onEvent(this, "custom_set");
                    break;
            }
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // imageId is written only when there is custom JSON, so after a restore with no edits it
        // reads back as null. sourceUri must be non-null here.
        String jsonString = serializeGraffiti();
        if (!TextUtils.isEmpty(jsonString)) {
            outState.putString("customData", jsonString);
        }
        outState.putString("sourceUri", sourceUri.toString());
        if (!TextUtils.isEmpty(jsonString)) {
            outState.putString("imageId", imageId);
        }
        super.onSaveInstanceState(outState);
    }

    public RotatableBitmap getImage() {
        return image;
    }

    public void openFullImage() {
        String customJson = serializeGraffiti();
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.image = sourceUri.toString();
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("wp", wallpaper);
        intent.putExtra("transformJson", customJson);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void applyBlur() {
        if (image == null || blurring) {
            return;
        }
        // The unsynchronised check above skips the lock in the common case, and the check is
        // repeated under the lock so two callers cannot both start a blur.
        synchronized (image) {
            if (blurring) {
                return;
            }
            blurring = true;
            // The settings are copied on this thread, so later changes to graffitiView do not
            // affect a blur that is already running.
            int blurRadius = graffitiView.blurRadius;
            int brightness = graffitiView.brightness;
            int filter = graffitiView.filter;
            float contrast = graffitiView.contrast;
            float saturation = graffitiView.saturation;
            System.gc();
            new Thread(new BlurTask(this, blurRadius, filter, brightness, contrast, saturation)).start();
        }
    }

    /**
     * Returns "" when there are no texts and every adjustment is at its default (0, or 1.0 for
     * contrast and saturation). Callers treat empty as "no custom data". Otherwise image must be
     * loaded, because its display height goes into displayHeight.
     */
    public String serializeGraffiti() {
        String customJson = "";
        // Exact comparisons. Any text, or any setting moved from its default even slightly,
        // produces JSON.
        boolean isDefaultSetting = graffitiView.texts.isEmpty() && graffitiView.blurRadius == 0
                && graffitiView.filter == 0 && graffitiView.brightness == 0
                && graffitiView.contrast == 1.0f && graffitiView.saturation == 1.0f;
        if (!isDefaultSetting) {
            TextConfig config = new TextConfig();

            List<GraffitiElement> elements = new LinkedList<>();
            for (TextOverlay to : graffitiView.texts) {
                elements.add(to.getStyle());
            }

            config.items = elements;
            config.displayHeight = image.getDisplayHeight();
            config.blurRadius = graffitiView.blurRadius;
            config.brightness = graffitiView.brightness;
            config.saturation = graffitiView.saturation;
            config.contrast = graffitiView.contrast;
            config.filter = graffitiView.filter;
            customJson = config.toJson();
        }
        return customJson;
    }

    public GraffitiImageView getGraffitiView() {
        return graffitiView;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
