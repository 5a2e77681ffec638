/*
 * Shows a full-screen popup over an activity that either sets a wallpaper or downloads an image,
 * chosen by mode. In mode 0, showPopup loads the image through Picasso into a BitmapTarget, which
 * applies it on the popup's single worker thread. In mode 2, an ImageDownloadTask caches the file
 * on a new thread. Both paths send progress and results as messages to the popup's handler, and
 * dismissal cancels the Picasso request.
 */
package me.picbox.view;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Wallpaper;

public class WallpaperPopup extends PopupWindow {

    /**
     * Message codes 0 to 4; mode doubles as the progress code, so 0 and 2 select MSG_PROGRESS and
     * MSG_DOWNLOAD_PROGRESS.
     */
    public final static int MSG_PROGRESS = 0;
    public final static int MSG_TOAST = MSG_PROGRESS + 1;
    public final static int MSG_DOWNLOAD_PROGRESS = MSG_TOAST + 1;
    public final static int MSG_SAVE_PROGRESS = MSG_DOWNLOAD_PROGRESS + 1;
    public final static int MSG_DOWNLOAD_COMPLETE = MSG_SAVE_PROGRESS + 1;

    Wallpaper wallpaper;

    String imageUrl;
    private String cacheKey;

    Activity activity;
    View contentView;

    /**
     * One worker thread, so wallpaper sets run one at a time and off the UI thread.
     */
    final ExecutorService executor = Executors.newFixedThreadPool(1);

    boolean finishOnDismiss = false;

    protected WallpaperPopup(Activity activity, View contentView, Wallpaper wallpaper, String cacheKey, boolean finishOnDismiss, int mode) {
        // Full-screen, and focusable through the last argument.
        super(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.wallpaper = wallpaper;
        // Prefers downloadImg and falls back to image; this URL also tags the Picasso request so
        // dismissal can cancel it.
        imageUrl = wallpaper.downloadImg == null ? wallpaper.image : wallpaper.downloadImg;
        this.cacheKey = cacheKey;
        this.finishOnDismiss = finishOnDismiss;
        this.contentView = contentView;
        this.mode = mode;

        contentView.setOnTouchListener(new PopupTouchListener(this));
        setOutsideTouchable(false);

        update();
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup_cover));
        setOnDismissListener(new PopupDismissListener(this));
    }

    public void showPopup(){
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, 0);
        if (mode == 0) {
            int desireHeight = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
            // The progress callback is registered for this URL before the load starts.
            BaseApplication.getInstance().getDownloader().setProgressCallback(imageUrl, progressListener);
            // centerInside within 9999 by desireHeight keeps the aspect ratio, so the height limit
            // binds unless the image is extremely wide; the memory cache is neither read nor
            // written.
            BaseApplication.getInstance().getPicasso().load(imageUrl).tag(imageUrl).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE).priority(com.squareup.picasso.Picasso.Priority.HIGH).transform(new me.picbox.custom.CustomTransformation(cacheKey)).resize(9999, desireHeight).centerInside().into(bitmapTarget);
        } else if (mode == 2) {
            new Thread(new ImageDownloadTask(this)).start();
        }
    }

    public static WallpaperPopup create(Activity activity, Wallpaper wallpaper, String cacheKey, boolean finishOnDismiss) {
        return create(activity, wallpaper, cacheKey, finishOnDismiss, 0);
    }

    public static WallpaperPopup create(Activity activity, Wallpaper wallpaper, String cacheKey, boolean finishOnDismiss, int mode) {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_set_wallpaper, null);
        return new WallpaperPopup(activity, contentView, wallpaper, cacheKey, finishOnDismiss, mode);
    }

    /**
     * These initializers run before the constructor body, so the listener, handler and target
     * exist before showPopup can use them.
     */
    me.picbox.utils.ProgressCallback progressListener = new ProgressListener(this);

    /**
     * Field initializers run before the constructor body, so the constructor's mode always
     * replaces this default.
     */
    int mode = 0;

    final Handler handler = new WallpaperHandler(this);

    com.squareup.picasso.Target bitmapTarget = new BitmapTarget(this);

}
