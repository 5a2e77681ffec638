package me.picbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.picbox.activity.LauncherActivity;
import me.picbox.activity.MainActivity;
import me.picbox.testing.Ui;

/**
 * The program's start (not a test): runs the app from its launcher activity under Robolectric against the
 * stand-in server, waits for the main screen, prints its texts and writes target/start-screenshot.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        System.out.println("== splash shown: LauncherActivity");
        final Intent[] next = new Intent[1];
        Ui.waitFor("the launcher to open MainActivity", 30000, () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Ui.settle(8000);
        // Robolectric's clock stands still between idles: move it on so image fade-ins end before the screenshot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        Ui.texts(root, texts);
        System.out.println("== main screen (" + main.getClass().getSimpleName() + ", title \"" + main.getTitle()
                + "\") shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screenshot.png");
        Ui.screenshot(root, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
