/*
 * Tests the bokeh live wallpaper in two ways. The first creates an engine from the service and
 * points its surface holder at a Surface that draws into a bitmap. It then advances the main
 * looper frame by frame, requiring each frame to differ from the one before and enough pixels to
 * be coloured. The second checks the service's manifest entry and that
 * IntentUtils.setLiveWallpaper starts the live-wallpaper change intent for this component.
 */
package me.picbox.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import me.picbox.utils.IntentUtils;

/** The bokeh live wallpaper: its engine, made by the service, draws particles that move and fade; the manifest offers it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BokehRainbowWallpaperTest {
    /**
     * The size of the drawing bitmap; lit and changed scan exactly this range, so bitmaps passed
     * to them must be at least this large.
     */
    static final int W = 270, H = 480;

    @Test
    public void engineDrawsMovingFadingParticles() throws Exception {
        WallpaperService service = Robolectric.setupService(BokehRainbowWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // play the wallpaper host: the engine's surface draws into a W x H bitmap
        Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Object holder = engine.getSurfaceHolder();
        // The holder's private mSurface is replaced with a Surface whose lockCanvas returns a
        // canvas over the bitmap, so whatever the engine draws lands in screen; posting does
        // nothing.
        ReflectionHelpers.setField(holder, "mSurface", new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                return new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        });
        ((Rect) ReflectionHelpers.getField(holder, "mSurfaceFrame")).set(0, 0, W, H);
        // The surface frame and the drawing flag are set by reflection so the engine acts as
        // though it had a valid W by H surface.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

        engine.onVisibilityChanged(true);
        Bitmap previous = null;
        int lit = 0;
        for (int frame = 0; frame < 30; frame++) {
            // Each step advances the main looper by 40 ms and runs whatever the engine has
            // scheduled in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            if (previous != null) {
                assertNotEquals("frame " + frame + " is the same as the one before", 0, changed(previous, screen));
            }
            // A copy is needed because screen is redrawn in place; comparing it with itself would
            // never show a change.
            previous = screen.copy(Bitmap.Config.ARGB_8888, false);
            lit = Math.max(lit, lit(screen));
        }
        // More than 1/50 of the pixels must be coloured in at least one frame: 270 × 480 / 50 =
        // 2592.
        assertTrue("coloured particles are drawn", lit > W * H / 50);
        File png = new File("target/bokeh-frame.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        engine.onVisibilityChanged(false);
    }

    @Test
    public void theManifestOffersTheServiceAndSetLiveWallpaperOpensItsPreview() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        ResolveInfo bokeh = null;
        for (ResolveInfo info : services) {
            if (info.serviceInfo.name.equals(BokehRainbowWallpaper.class.getName())) {
                bokeh = info;
            }
        }
        // The service must require BIND_WALLPAPER and point its wallpaper meta-data at a resource
        // with a nonzero id.
        assertEquals(Manifest.permission.BIND_WALLPAPER, bokeh.serviceInfo.permission);
        assertTrue(bokeh.serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA) != 0);

        Intent preview = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "org.example.picker";
        picker.activityInfo.name = "org.example.picker.Preview";
        // A fake picker resolves the change intent, so there is an activity for setLiveWallpaper's
        // intent to resolve to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(preview, picker);
        IntentUtils.setLiveWallpaper(app, "no preview", BokehRainbowWallpaper.class);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        assertEquals(new ComponentName(app, BokehRainbowWallpaper.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /** Pixels brighter than black, in colour. */
    static int lit(Bitmap b) {
        int n = 0;
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                // Masking off alpha counts every pixel whose colour is not black, whatever its
                // transparency.
                n += (b.getPixel(x, y) & 0xffffff) != 0 ? 1 : 0;
            }
        }
        return n;
    }

    static int changed(Bitmap a, Bitmap b) {
        int n = 0;
        // Only every second column and row are sampled, a quarter of the pixels; any difference
        // among them counts.
        for (int x = 0; x < W; x += 2) {
            for (int y = 0; y < H; y += 2) {
                n += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
            }
        }
        return n;
    }
}
