/*
 * Background job that rebuilds the preview from activity.image. It blurs by radius, applies the
 * colour filter, and then leaves brightness, contrast and saturation to BlurUiTask on the UI
 * thread. Each stage passes through replaceBitmap and reads currentBitmap, so the stages must run
 * in this order.
 */
package me.picbox.custom;

import com.enrique.stackblur.StackBlurManager;

class BlurTask implements Runnable {
    final WallpaperCustomActivity activity;
    final int radius;
    final int filter;
    final int brightness;
    final float contrast;
    final float saturation;

    BlurTask(WallpaperCustomActivity wallpaperCustomActivity, int radius, int filter, int brightness, float contrast, float saturation) {
        this.activity = wallpaperCustomActivity;
        this.radius = radius;
        this.filter = filter;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
    }

    @Override
    public void run() {
        // The engine is rebuilt from the source image on every run, so repeated runs start from
        // the original and not from the last result.
        activity.blurEngine = new StackBlurManager(activity.image.getBitmap());
        // Radius 0 skips the blur and uses the source bitmap as it is.
        activity.replaceBitmap(this.radius == 0 ? activity.image.getBitmap() : activity.blurEngine.process(this.radius));
        activity.replaceBitmap(BitmapUtils.applyFilter(activity.currentBitmap, this.filter));
        activity.runOnUiThread(new BlurUiTask(this));
    }
}
