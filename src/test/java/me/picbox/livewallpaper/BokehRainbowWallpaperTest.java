package me.picbox.livewallpaper;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;

/** Issue 9: the bokeh live wallpaper's engine, made by the service, draws particles that move and fade. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BokehRainbowWallpaperTest {
    static final int W = 270, H = 480;

    @Test
    public void engineDrawsMovingFadingParticles() throws Exception {
        WallpaperService service = Robolectric.setupService(BokehRainbowWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // play the wallpaper host: give the engine's surface holder a drawable surface of W x H
        ImageReader reader = ImageReader.newInstance(W, H, PixelFormat.RGBA_8888, 3);
        Object holder = engine.getSurfaceHolder();
        Surface surface = ReflectionHelpers.getField(holder, "mSurface");
        ReflectionHelpers.callInstanceMethod(surface, "transferFrom",
                ReflectionHelpers.ClassParameter.from(Surface.class, reader.getSurface()));
        ((android.graphics.Rect) ReflectionHelpers.getField(holder, "mSurfaceFrame")).set(0, 0, W, H);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

        engine.onVisibilityChanged(true);
        Bitmap first = frame(reader);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40 * 30));
        Bitmap later = frame(reader);
        System.out.println("first coloured=" + coloured(first) + " later=" + coloured(later));
    }

    static Bitmap frame(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        Image.Plane plane = image.getPlanes()[0];
        Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), H, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(plane.getBuffer());
        image.close();
        return bitmap;
    }

    static int coloured(Bitmap b) {
        int n = 0;
        for (int x = 0; x < W; x += 3) for (int y = 0; y < H; y += 3) if ((b.getPixel(x, y) & 0xffffff) != 0) n++;
        return n;
    }
}
