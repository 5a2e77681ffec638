package me.picbox.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test-only: like Ui.waitFor, but moves Robolectric's clock on as real time passes, so delayed
 * messages on background loopers (Picasso's dispatcher batches its results 200 ms late) are
 * delivered.
 */
public final class Clock {
    private Clock() {
    }

    public static void waitFor(String what, long timeoutMs, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
