/*
 * Runs a wallpaper engine's redraw loop. Subclasses supply drawFrame, and a FrameTicker posted on
 * a Handler calls scheduleFrame and then drawFrame about every 40 ms while the engine is visible.
 * Offset, surface-size and visibility callbacks restart the loop and draw at once. Hiding the
 * wallpaper, destroying the surface or destroying the engine removes the pending tick, which stops
 * the loop.
 */
package me.picbox.livewallpaper;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

abstract public class AnimationEngine extends WallpaperService.Engine {
    /**
     * Set only by onVisibilityChanged and onSurfaceDestroyed; scheduleFrame posts nothing while it
     * is false.
     */
    private boolean visible;
    private Handler handler = new Handler();
    private Runnable frameRunnable = new FrameTicker(this);
    final BaseWallpaperService service;

    abstract protected void drawFrame();

    protected AnimationEngine(BaseWallpaperService service) {
        // Engine is an inner class of WallpaperService and needs the enclosing service
        service.super();
        this.service = service;
    }

    /**
     * Removing the tick first keeps at most one pending, so calls from several callbacks do not
     * stack up. 1000 / 25 is 40 ms, which gives about 25 frames per second.
     */
    protected void scheduleFrame() {
        handler.removeCallbacks(frameRunnable);
        if (visible) {
            handler.postDelayed(frameRunnable, 1000 / 25);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frameRunnable);
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        scheduleFrame();
        drawFrame();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        scheduleFrame();
        drawFrame();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        visible = false;
        handler.removeCallbacks(frameRunnable);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            scheduleFrame();
            drawFrame();
        } else {
            handler.removeCallbacks(frameRunnable);
        }
    }
}
