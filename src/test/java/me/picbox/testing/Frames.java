package me.picbox.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

/**
 * Test-only: plays the main looper forward on Robolectric's clock in 16 ms frames, drawing the
 * activity's window each frame, so delayed posts run and animations driven from drawing (the
 * DrawerLayout's slide) finish.
 */
public final class Frames {
    private Frames() {
    }

    public static void play(Activity activity, long ms) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }
}
