/*
 * Shows one wallpaper full screen. start passes the Wallpaper in the Intent with no transition.
 * onCreate registers a progress listener with the app downloader for the image URL. It then asks
 * Picasso to load that URL into picassoCallback, bypassing the memory cache. The URL also serves
 * as the Picasso tag, so onDestroy can cancel the load by recomputing the same URL. Tapping the
 * image and the set button is handled by separate listener classes, and closing uses a zoom-out
 * animation.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.custom.CustomTransformation;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DeviceUtils;
import me.picbox.utils.ProgressCallback;
import me.picbox.view.TouchImageView;

public class FullImageActivity extends BaseActivity
{
  public static final String EXTRA_WALLPAPER = "wp";
  public static final String EXTRA_TRANSFORM_JSON = "transformJson";

  @Bind({R.id.fullview_progress_layout})
  View progressLayout;
  @Bind({R.id.google_progress})
  ProgressBar progressBar;

  @Bind({R.id.fullview_progress_tip})
  TextView progressTip;

  @Bind({R.id.fullview_fullimage_view})
  TouchImageView fullImageView;

  @Bind({R.id.fullview_set_button})
  View fullviewSetButton;

  /**
   * The handler and load callback get this activity so they can update its views when progress and
   * load events arrive.
   */
  Handler handler = new FullImageProgressHandler(this);
  Target picassoCallback =
    new FullImageLoadCallback(this);

  boolean loading = false;

  String transformJson;
  Wallpaper wallpaper;
  ProgressCallback loadTarget;
  /**
   * Passing 0, 0 suppresses the default window transition, so the image view's own animations are
   * what the user sees.
   */
  public static void start(Activity activity, Wallpaper wp)
  {
    Intent intent = new Intent(activity, FullImageActivity.class);
    intent.putExtra("wp", wp);
    activity.startActivity(intent);
    activity.overridePendingTransition(0, 0);
  }

  private void setGestureEnabled(boolean gestureEnabled) {
  }

  /**
   * Zoomed in, the image fills the screen as a wallpaper would; otherwise it fits inside.
   */
  final void zoomInWallpaper(boolean zoomIn) {
    this.fullImageView.setScaleType(zoomIn ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
  }

  /**
   * True while the user has not zoomed the image away from its fitted view.
   */
  final boolean isNotLockedView() {
    return !this.fullImageView.isZoomed();
  }

  /**
   * Plays zoom_out_overview on the image. FullImageZoomOutListener receives the animation's
   * callbacks.
   */
  final void startZoomOutAnimation() {
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom_out_overview);
    anim.setAnimationListener(new FullImageZoomOutListener(this));
    fullImageView.startAnimation(anim);
  }

  @Override
  public void finish()
  {
    super.finish();
    // The closing window uses the same zoom-out animation as startZoomOutAnimation.
    overridePendingTransition(0, R.anim.zoom_out_overview);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // From KitKat on, the status and navigation bars are made translucent so the image can extend
    // behind them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      Window w = getWindow();
      w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    setContentView(R.layout.activity_fullimage);

    // A fully transparent window and a decor view with no background leave only the image and its
    // progress views visible.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));

    getWindow().getDecorView().setBackgroundDrawable(null);

    this.wallpaper = ((Wallpaper)getIntent().getSerializableExtra("wp"));
    this.transformJson = getIntent().getStringExtra("transformJson");

    // Without a wallpaper in the Intent, the activity finishes and nothing is loaded or wired up.
    // onDestroy then skips the cancel because wallpaper is null.
    if (this.wallpaper == null) {
      finish();
    } else {
      this.loadTarget = new FullImageProgressListener(this);

      // Raises the set button by the navigation bar height so that it stays above the translucent
      // bar.
      if (DeviceUtils.getNavigationBarHeight(this) > 0) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.fullviewSetButton.getLayoutParams();
        params.bottomMargin = DeviceUtils.getNavigationBarHeight(this);
        this.fullviewSetButton.setLayoutParams(params);
      }

      int desiredMinimumHeight = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();

      // downloadImg is used when present, otherwise image. onDestroy repeats this choice so that
      // it cancels the same tag.
      String imgUrl = this.wallpaper.downloadImg == null ? this.wallpaper.image : this.wallpaper.downloadImg;

      BaseApplication.getInstance().getDownloader().setProgressCallback(imgUrl, this.loadTarget);
      // With resize(9999, h) and centerInside, the height bound is what limits the scale. For
      // example, a 2000x3000 image with a desired height of 1920 gets a scale of min(9999/2000,
      // 1920/3000) = 0.64, giving 1280x1920.
      BaseApplication.getInstance().getPicasso()
              .load(imgUrl)
              .tag(imgUrl)
              .memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[] { MemoryPolicy.NO_STORE })
              .priority(Picasso.Priority.HIGH)
              .transform(new CustomTransformation(this.transformJson))
              .resize(9999, desiredMinimumHeight)
              .centerInside()
              .into(this.picassoCallback);

      this.fullviewSetButton.setOnClickListener(new FullImageShareClickListener(this));

      this.fullImageView.setOnClickListener(new FullImageCloseClickListener(this));
    }
  }

  @Override
  public void onDestroy() {
    if (this.wallpaper != null) {
      String imgUrl = this.wallpaper.downloadImg == null ? this.wallpaper.image : this.wallpaper.downloadImg;
      BaseApplication.getInstance().getPicasso()
              .cancelTag(imgUrl);
    }

    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The page name matches the one started in onResume, so each pause ends the page that the
    // resume began.
    MobclickAgent.onPageEnd("FullImageAty");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState)
  {
    super.onPostCreate(savedInstanceState);

    if (getIntent().getBooleanExtra("set_wallpaper", false));
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("FullImageAty");
    MobclickAgent.onResume(this);
  }
}
