/*
 * Robolectric tests, with native graphics, of WallpaperCustomActivity: adding, moving and deleting
 * a text overlay, the filter, blur and brightness tools, and text styling with its serialized
 * edit. Each test builds a two-colour JPEG with picture, opens it with open, and drives the editor
 * with touch events and tool-list clicks. Pixels are then read back from the saved share file, the
 * rendered bitmaps, a CustomTransformation of the edit JSON, or the bitmap given to
 * WallpaperManager. waitFor advances the main looper by 50 ms per poll so delayed messages run.
 * near and textBox compare colours with a tolerance so JPEG noise is not counted as text.
 */
package me.picbox.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.cocosw.bottomsheet.BottomSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import me.picbox.R;
import me.picbox.activity.FullImageActivity;
import me.picbox.activity.MeasureKeyboardActivity;
import me.picbox.base.BaseApplication;
import me.picbox.custom.fragment.TextCustomFragment;
import me.picbox.custom.text.GraffitiElement;
import me.picbox.custom.text.TextConfig;
import me.picbox.custom.text.TextOverlay;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCustomActivityTest {
    /**
     * BACKGROUND is the fill of every test picture; all text detection compares pixels against it.
     */
    static final int BACKGROUND = Color.rgb(250, 230, 120);

    /** Idles the main looper on Robolectric's clock (Picasso batches its results on a delayed message). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Each poll first idles 50 ms of looper time and then checks the condition, and the wait
        // fails after 15000 ms.
        Ui.waitFor(what, 15000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    static Uri picture(int width, int height, int right) throws Exception {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(BACKGROUND);
        // The right half is painted with the given colour; passing BACKGROUND gives a uniform
        // picture, so any pixel that differs comes from the edit.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                source.setPixel(x, y, right);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the decoded colours close to the painted ones.
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static WallpaperCustomActivity open(Uri uri) throws Exception {
        WallpaperCustomActivity activity = Robolectric.buildActivity(WallpaperCustomActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().visible().get();
        // Later coordinates depend on the graffiti view's size, so the wait also needs a laid-out
        // view with a width above 0.
        waitFor("the picture", () -> activity.getImage() != null && activity.graffitiView.getWidth() > 0);
        return activity;
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static boolean near(int a, int b) {
        // Each channel may differ by at most 23. For example, (240,240,130) is near BACKGROUND,
        // while (250,200,120) is not, because green differs by 30.
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    /** Adds a text (keyboard tool, keyboard measure, editor), types, moves it and shares: custom.jpg carries the text. */
    @Test
    public void addTypeMoveAndShareText() throws Exception {
        WallpaperCustomActivity activity = open(picture(300, 400, BACKGROUND));
        // The first tool opens a keyboard-measuring activity for its result before the text editor
        // appears.
        list(activity).getChildAt(0).performClick();
        ShadowActivity.IntentForResult measure = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MeasureKeyboardActivity.class.getName(), measure.intent.getComponent().getClassName());
        // the keyboard shows: the measuring window shrinks by its height
        Activity measuring = Robolectric.buildActivity(MeasureKeyboardActivity.class, measure.intent).setup().visible().get();
        View root = measuring.getWindow().getDecorView();
        // Shrinking the decor view by 200 px and dispatching a global layout stands for a keyboard
        // opening. The measuring activity then finishes, and its result is passed back by hand.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() - 200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight() - 200);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(measuring.isFinishing());
        shadowOf(activity).receiveResult(measure.intent, shadowOf(measuring).getResultCode(), shadowOf(measuring).getResultIntent());
        waitFor("the text editor", () -> activity.getSupportFragmentManager().findFragmentById(R.id.edit_panel_content) instanceof TextCustomFragment);

        TextOverlay text = activity.graffitiView.getFocusGraffitiText();
        EditText edit = (EditText) activity.findViewById(R.id.edit);
        edit.setText("WWWW");
        // Typing updates the focused overlay's style text at once.
        assertEquals("WWWW", text.getStyle().text);
        activity.onBackPressed();
        waitFor("the editor closed", () -> !(activity.getSupportFragmentManager().findFragmentById(R.id.edit_panel_content) instanceof TextCustomFragment));

        GraffitiElement before = text.getStyle();
        // The drag starts at the text's centre so it grabs the text; moving by (-20, +30) must
        // shift left and top by the same amounts, within 1 px.
        PointF c = text.getCenter();
        touch(activity.graffitiView, MotionEvent.ACTION_DOWN, c.x, c.y);
        touch(activity.graffitiView, MotionEvent.ACTION_MOVE, c.x - 20, c.y + 30);
        touch(activity.graffitiView, MotionEvent.ACTION_UP, c.x - 20, c.y + 30);
        GraffitiElement moved = text.getStyle();
        assertEquals(before.left - 20, moved.left, 1);
        assertEquals(before.top + 30, moved.top, 1);

        File saved = new File(BaseApplication.CROP_IMG_PATH, "custom.jpg");
        // The old file is deleted so the pixels read below come from this share.
        saved.delete();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheet
                && ShadowDialog.getLatestDialog().isShowing());
        Bitmap out;
        try (FileInputStream in = new FileInputStream(saved)) {
            out = BitmapFactory.decodeStream(in);
        }
        // The scale maps overlay coordinates, in display units, into the saved file; for example,
        // a file 800 px high from a display height of 400 gives 2.
        float scale = (float) out.getHeight() / activity.getImage().getDisplayHeight();
        int changed = 0;
        // Counts the pixels inside the scaled text box that differ from the background; more than
        // 50 shows the text was drawn into the file.
        for (int x = (int) (moved.left * scale); x < moved.right * scale; x++) {
            for (int y = (int) (moved.top * scale); y < moved.bottom * scale; y++) {
                changed += near(out.getPixel(x, y), BACKGROUND) ? 0 : 1;
            }
        }
        assertTrue("text pixels " + changed, changed > 50);
        // A corner pixel far from the text must still be background.
        assertTrue(near(out.getPixel(5, 5), BACKGROUND));

        // a tap on the text edits it again, on its top-right corner resets its rotation, on its top-left deletes it
        tap(activity, text.getCenter().x, text.getCenter().y);
        // A tap on the text starts a new measuring request that carries the current text in its
        // "text" extra.
        assertEquals("WWWW", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("text"));
        text.rotateStepRight();
        PointF center = text.getCenter();
        float halfWidth = (moved.right - moved.left) / 2f;
        float top = center.y - (moved.bottom - moved.top) / 2f;
        // The top-right corner is computed from the centre and the box size of the moved text,
        // after one rotation step.
        tap(activity, center.x + halfWidth, top);
        assertEquals(0, text.getStyle().rotation);
        tap(activity, center.x - halfWidth, top);
        // The top-left tap deletes the text, so no overlays remain.
        assertTrue(activity.graffitiView.texts.isEmpty());
    }

    static void tap(WallpaperCustomActivity activity, float x, float y) throws Exception {
        touch(activity.graffitiView, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.graffitiView, MotionEvent.ACTION_UP, x, y);
        // Idles 400 ms after the tap so any delayed tap handling on the main looper runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The box around the pixels that are not the background (scaled edges left out), in units of 1/scale. */
    static Rect textBox(Bitmap bitmap, int scale) {
        // The box starts inverted (left at the width, right at 0) so the first union sets it; if
        // no pixel differs, it stays inverted with a negative width.
        Rect box = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int x = 4; x < bitmap.getWidth() - 4; x++) {
            for (int y = 4; y < bitmap.getHeight() - 4; y++) {
                if (!near(bitmap.getPixel(x, y), BACKGROUND)) {
                    // Each differing pixel adds its unit cell; with a scale of 2, pixel (101, 60)
                    // adds the cell from (50, 30) to (51, 31).
                    box.union(x / scale, y / scale, x / scale + 1, y / scale + 1);
                }
            }
        }
        return box;
    }

    static RecyclerView list(WallpaperCustomActivity activity) {
        // The tool list lives inside the edit panel, and callers check for null while another
        // panel is showing.
        return (RecyclerView) activity.findViewById(R.id.edit_panel).findViewById(R.id.bottom_list);
    }

    /** Runs a tool's action and waits until the editor shows the newly rendered picture. */
    static Bitmap render(WallpaperCustomActivity activity, Runnable action) throws Exception {
        Bitmap old = activity.currentBitmap;
        action.run();
        // A new bitmap object marks a finished render, and blurring must also be false so a blur
        // still in progress is not read.
        waitFor("the rendered picture", () -> activity.currentBitmap != old && !activity.blurring);
        return activity.currentBitmap;
    }

    /** Opens a seek panel from the tool list and drags its bar to the given fraction. */
    static Runnable seek(WallpaperCustomActivity activity, int tool, int seekBarId, float fraction) throws Exception {
        // Back first returns from the current panel to the tool list.
        activity.onBackPressed();
        waitFor("the tools", () -> list(activity) != null && list(activity).getChildCount() > tool);
        list(activity).getChildAt(tool).performClick();
        waitFor("the seek panel", () -> activity.findViewById(seekBarId) != null && activity.findViewById(seekBarId).getWidth() > 0);
        View bar = activity.findViewById(seekBarId);
        // The drag is returned, not run, so render can note the old bitmap before the bar moves.
        return () -> {
            // The touch lands at the fraction of the bar's width; 0.9 on a 500 px bar gives x =
            // 450.
            touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * fraction, bar.getHeight() / 2f);
            touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * fraction, bar.getHeight() / 2f);
        };
    }

    static int luma(int p) {
        // Integer luma with weights 299, 587 and 114 out of 1000; for example, (30,60,200) gives
        // 66990 / 1000 = 66, and BACKGROUND gives 223.
        return (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
    }

    /** The grey filter preset, a blur and a brightness change each render what their code computes. */
    @Test
    public void filterBlurAndBrightnessChangeThePixels() throws Exception {
        WallpaperCustomActivity activity = open(picture(120, 120, Color.rgb(30, 60, 200)));
        Bitmap source = activity.getImage().getBitmap();
        int w = source.getWidth();
        int y = source.getHeight() / 2;
        // Samples lie 1/8 in from each side; with w = 120 they are x = 15 and x = 105, well inside
        // each colour half.
        int left = source.getPixel(w / 8, y);
        int right = source.getPixel(w - w / 8, y);

        list(activity).getChildAt(1).performClick();
        // The filter list must show 20 presets, and the holder for position 1, the grey preset,
        // must exist before it is clicked.
        waitFor("the presets", () -> list(activity) != null && list(activity).getAdapter().getItemCount() == 20
                && list(activity).findViewHolderForAdapterPosition(1) != null);
        Bitmap gray = render(activity, () -> list(activity).findViewHolderForAdapterPosition(1).itemView.performClick());
        assertEquals(1, activity.graffitiView.filter);
        for (int[] p : new int[][]{{w / 8, left}, {w - w / 8, right}}) {
            int c = gray.getPixel(p[0], y);
            // Grey output puts the luma, within 2, in all three channels.
            assertEquals(luma(p[1]), Color.red(c), 2);
            assertEquals(Color.red(c), Color.green(c));
            assertEquals(Color.red(c), Color.blue(c));
        }

        // The third tool is the blur; its bar dragged to the end gives a blur radius above 0.
        Bitmap blurred = render(activity, seek(activity, 2, R.id.adjust_seek_bar, 1f));
        assertTrue(activity.graffitiView.blurRadius > 0);
        int edge = Color.red(blurred.getPixel(w / 2, y));
        // The pixel at the middle, where the halves meet, must lie more than 5 inside the range
        // between the two grey values.
        assertTrue(edge + " between", edge > Math.min(luma(left), luma(right)) + 5 && edge < Math.max(luma(left), luma(right)) - 5);
        // At x = 2 the blur leaves the left grey within 3.
        assertEquals(luma(left), Color.red(blurred.getPixel(2, y)), 3);
        int farLeft = Color.red(blurred.getPixel(2, y));
        int farRight = Color.red(blurred.getPixel(w - 3, y));

        Bitmap brighter = render(activity, seek(activity, 4, R.id.seekbar, 0.9f));
        int offset = activity.graffitiView.brightness;
        assertTrue(offset > 0);
        // Brightness adds the offset and clamps at 255; for example, 223 plus 40 gives 255.
        assertEquals(Math.min(255, farLeft + offset), Color.red(brighter.getPixel(2, y)), 2);
        assertEquals(Math.min(255, farRight + offset), Color.red(brighter.getPixel(w - 3, y)), 2);
    }

    static void click(WallpaperCustomActivity activity, int id) throws Exception {
        // The view must be shown, not just present, before the click.
        waitFor("view " + id, () -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
    }

    /** Styles a text (asset font, swatch colour, size, rotation, opacity); the edit JSON round-trips and renders the same text. */
    @Test
    public void styledTextRoundTripsAndRendersOnTheFullPicture() throws Exception {
        WallpaperCustomActivity activity = open(picture(300, 400, BACKGROUND));
        list(activity).getChildAt(0).performClick();
        ShadowActivity.IntentForResult measure = shadowOf(activity).getNextStartedActivityForResult();
        // The measured keyboard height, 150, is delivered directly, so no measuring activity is
        // built.
        shadowOf(activity).receiveResult(measure.intent, Activity.RESULT_FIRST_USER, new Intent().putExtra("height", 150));
        waitFor("the text editor", () -> activity.findViewById(R.id.edit) != null);
        ((EditText) activity.findViewById(R.id.edit)).setText("Ab");
        TextOverlay text = activity.graffitiView.getFocusGraffitiText();

        click(activity, R.id.style);
        waitFor("the asset fonts", () -> activity.findViewById(R.id.fontList) != null
                && ((RecyclerView) activity.findViewById(R.id.fontList)).getChildCount() > 2);
        RecyclerView fonts = (RecyclerView) activity.findViewById(R.id.fontList);
        for (int i = 0; i < fonts.getChildCount(); i++) {
            TextView label = (TextView) fonts.getChildAt(i).findViewById(R.id.label);
            // Only the laid-out children are scanned, and the row whose label matches the asset
            // font is clicked.
            if (label.getText().toString().equals("dejavusansmono-oblique")) {
                fonts.getChildAt(i).performClick();
            }
        }
        assertEquals("dejavusansmono-oblique", text.getStyle().fontName);

        click(activity, R.id.size);
        waitFor("the swatches", () -> activity.findViewById(R.id.container) instanceof ViewGroup
                && ((ViewGroup) activity.findViewById(R.id.container)).getChildCount() > 0);
        // The swatch is the third child of the first row inside the container, and its tag holds
        // its colour.
        View swatch = ((ViewGroup) ((ViewGroup) ((ViewGroup) activity
                .findViewById(R.id.container)).getChildAt(0)).getChildAt(0)).getChildAt(2);
        swatch.performClick();
        // The alpha is forced to opaque so a style colour stored without alpha compares equal to
        // the tag.
        assertEquals((int) (Integer) swatch.getTag(), text.getStyle().color | 0xff000000);

        click(activity, R.id.font);
        float size = text.getStyle().textSize;
        click(activity, R.id.font_scale_max);
        click(activity, R.id.font_rotation_right);
        // The size button adds 10, and one rotation step gives 15.
        assertEquals(size + 10, text.getStyle().textSize, 0.01);
        assertEquals(15, text.getStyle().rotation);

        activity.graffitiView.selectText(null);
        String json = activity.serializeGraffiti();
        TextConfig config = TextConfig.fromJson(json);
        // Parsing the JSON and writing it back must give the identical string.
        assertEquals(json, config.toJson());
        GraffitiElement element = config.items.get(0);
        assertEquals("Ab", element.text);
        assertEquals(text.getStyle().left, element.left);
        // The stored display height lets CustomTransformation place the text on pictures of other
        // sizes, which the render at twice the size checks.
        assertEquals(activity.getImage().getDisplayHeight(), config.displayHeight);

        // the same text, at the same place, on a picture of the display size and on one twice as big
        Rect editor = textBox(activity.graffitiView.getCombineBitmap(), 1);
        Bitmap plain = activity.getImage().getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Rect rendered = textBox(new CustomTransformation(json).transform(plain), 1);
        Bitmap big = Bitmap.createBitmap(plain.getWidth() * 2, plain.getHeight() * 2, Bitmap.Config.ARGB_8888);
        big.eraseColor(BACKGROUND);
        Rect bigRendered = textBox(new CustomTransformation(json).transform(big), 2);
        assertTrue(editor + "", editor.width() > 20 && editor.height() > 10);
        for (Rect r : new Rect[]{rendered, bigRendered}) {
            assertEquals(editor.left, r.left, 2);
            assertEquals(editor.top, r.top, 2);
            assertEquals(editor.right, r.right, 2);
            assertEquals(editor.bottom, r.bottom, 2);
        }

        // a double tap off the text previews the edit full screen
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // The events at (10, 10) are timed as down at t, up at t+20, down at t+100 and up
                // at t+120, since action*20 adds 0 for down and 20 for up.
                MotionEvent event = MotionEvent.obtain(t, t + i * 100 + action * 20, action, 10, 10, 0);
                activity.graffitiView.dispatchTouchEvent(event);
            }
        }
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), preview.getComponent().getClassName());
        // The full-screen preview receives the same edit JSON that was serialized above.
        assertEquals(json, preview.getStringExtra("transformJson"));

        // set as wallpaper: the popup renders the edit onto the picture for WallpaperManager
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        shadowOf(activity).clickMenuItem(R.id.action_set);
        // Polls until Robolectric's WallpaperManager holds a system wallpaper bitmap.
        waitFor("the wallpaper", () -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        int text3 = 0;
        for (int x = 0; x < wallpaper.getWidth(); x++) {
            for (int y = 0; y < wallpaper.getHeight(); y++) {
                // Counts every non-background pixel in the wallpaper; the picture is otherwise
                // uniform, so more than 50 shows the text was rendered onto it.
                text3 += near(wallpaper.getPixel(x, y), BACKGROUND) ? 0 : 1;
            }
        }
        assertTrue("wallpaper text pixels " + text3, text3 > 50);
    }
}
