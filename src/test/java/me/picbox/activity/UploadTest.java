/*
 * Robolectric tests of the picture upload flow with native graphics, each checked against the
 * local Parse server through REST reads. The first test stores a JPEG in the media store and walks
 * from the toolbar action through the picker, the cropper and the caption screen. It then checks
 * that one publish gives one counted upload, a Feed row, a Share row and a success notification
 * that opens the user's posts. The second test checks that a crop shrunk too small and a publish
 * past the daily limit are both refused with a toast. The third test ends the session so the
 * upload fails, then checks that the failed post is kept, offered again and published once.
 * connectPublishService runs before any publish so the app's bindService calls reach a running
 * PublishFeedService.
 */
package me.picbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.CropFragment;
import me.picbox.fragment.UploadFragment;
import me.picbox.fragment.UserStateFragment;
import me.picbox.service.PublishFeedService;
import me.picbox.testing.Frames;
import me.picbox.testing.SignIn;
import me.picbox.testing.Ui;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    @Test
    public void pickCropCaptionAndPublishSharedToFacebook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectPublishService(app);
        // a photo in the device's media store
        ContentValues media = new ContentValues();
        // nanoTime in the display name keeps each inserted row distinct.
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + System.nanoTime() + ".jpg");
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        media.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        // The DATA column returns the file path the media store assigned to the new row. The JPEG
        // is written to that path so the picker finds a real 1800x1600 picture, larger than the
        // 1080x960 crop minimum.
        Uri stored = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (Cursor row = app.getContentResolver().query(stored, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            photo(new File(row.getString(0)), 1800, 1600);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.logIn(main);
        String caption = "upload " + System.nanoTime();

        // the toolbar's upload action: the tip first, then the picker
        shadowOf(main).clickMenuItem(R.id.action_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The picker is built from the captured intent so it sees the same extras that
        // MainActivity sent.
        PicturePickActivity picker = Robolectric.buildActivity(PicturePickActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // Frames.play runs inside each poll so the picker's loading callbacks get time; exactly
        // one item is expected, the picture inserted above.
        Ui.waitFor("the pictures", 10000, () -> {
            Frames.play(picker, 50);
            return grid.getAdapter().getCount() == 1;
        });
        grid.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to MainActivity by hand, which then starts the upload request.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult up = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_UPLOAD, up.requestCode);

        UploadActivity upload = cropper(up.intent);
        shadowOf(upload).clickMenuItem(R.id.action_done);
        // Done on the cropper replaces CropFragment with UploadFragment, and the form is only
        // usable once that fragment has a view.
        Ui.waitFor("the caption screen", 10000, () -> current(upload) instanceof UploadFragment
                && current(upload).getView() != null);
        View form = current(upload).getView();
        ((EditText) form.findViewById(R.id.edit_text_feelings)).setText(caption);
        ((SwitchCompat) form.findViewById(R.id.switch_share_to_facebook)).setChecked(true);
        assertTrue(((SwitchCompat) form.findViewById(R.id.switch_share_to_facebook)).isChecked());
        shadowOf(upload).clickMenuItem(R.id.item_action);
        // a second tap before the screen has closed publishes nothing more
        shadowOf(upload).clickMenuItem(R.id.item_action);
        assertTrue(upload.isFinishing());
        // The upload count is the same counter that the daily-limit test presets, so a value of 1
        // after two taps shows that only one publish was counted.
        assertEquals(1, BaseApplication.getInstance().getConfiguration().getUploadCount());

        // in the background: the file, publishFeed, shareTo, then the notification tells of success
        Notification done = notification(app, R.string.upload_wallpaper_success);
        // The caption contains nanoTime, so the first matching row is this run's feed.
        JSONObject feed = find("Feed", new JSONObject().put("content", caption)).getJSONObject(0);
        assertEquals(ParseUser.getCurrentUser().getObjectId(), feed.getJSONObject("user").getString("objectId"));
        // The where clause uses the pointer form so only shares of this feed are returned. The raw
        // result text is then searched for the quoted platform name.
        Ui.waitFor("the share", 10000, () -> find("Share", new JSONObject().put("feed", new JSONObject()
                .put("__type", "Pointer").put("className", "Feed").put("objectId", feed.getString("objectId"))))
                .toString().contains("\"facebook\""));

        // the notification opens the user's posts; the post shows with its caption in the feed of the state section
        Intent posts = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(UserStateFragment.class.getName(), posts.getStringExtra("className"));
        main.drawer.openDrawer();
        Frames.play(main, 600);
        main.findViewById(R.id.pager_fragment_state).performClick();
        Frames.play(main, 600);
        // shows lays the window out at 1080x1920 on each poll, so the feed's rows exist before
        // their texts are collected.
        Ui.waitFor("the post in the feed", 20000, () -> shows(main, caption));
    }

    @Test
    public void refusesATooSmallCropAndAnUploadPastTheDailyLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = photo(new File(app.getExternalFilesDir(null), "p" + System.nanoTime() + ".jpg"), 1800, 1600);
        // a picture shared from another app goes to the cropper; a crop window shrunk below 1080x960 is refused
        UploadActivity upload = cropper(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        View crop = upload.findViewById(R.id.wp_cropImageView);
        // The point lies 2 px inside the bottom-right corner of a full-width crop window with the
        // 1080:960 shape, whose half height is 4/9 of the width; for example, a width of 900 gives
        // a half height of 400.
        float x = crop.getWidth() - 2, y = crop.getHeight() / 2f + crop.getWidth() * 4f / 9f - 2;
        touch(crop, MotionEvent.ACTION_DOWN, x, y);
        // Dragging that corner to half of x and y shrinks the window below the minimum size before
        // Done is pressed.
        touch(crop, MotionEvent.ACTION_MOVE, x / 2, y / 2);
        touch(crop, MotionEvent.ACTION_UP, x / 2, y / 2);
        shadowOf(upload).clickMenuItem(R.id.action_done);
        Ui.settle(500);
        assertEquals(app.getString(R.string.wp_crop_image_too_small), ShadowToast.getTextOfLatestToast());
        // The refusal keeps CropFragment in the container, so the user stays on the cropper.
        assertTrue(current(upload) instanceof CropFragment);

        // the day's uploads have reached the limit: publishing is refused
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.logIn(main);
        AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
        // A limit of 1 with one upload already counted leaves no upload for the day, so the next
        // publish must be refused.
        prefs.setMaxDayUploadTimes(1);
        prefs.addUploadTimes(1);
        UploadFragment.start(main, photo.getAbsolutePath());
        // UploadFragment.start only starts an intent, so the hosting FragmentContainerActivity is
        // built from that intent.
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.settle(300);
        shadowOf(host).clickMenuItem(R.id.item_action);
        // The warning string is formatted with the limit, 1, exactly as the app formats it for the
        // toast.
        assertEquals(String.format(app.getString(R.string.upload_limit_warning), 1), ShadowToast.getTextOfLatestToast());
        // The caption screen stays open and the count stays at 1, so the refused publish changed
        // nothing.
        assertFalse(host.isFinishing());
        assertEquals(1, prefs.getUploadCount());
    }

    @Test
    public void aFailedUploadIsKeptAndOfferedAgainInTheUsersPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectPublishService(app);
        File photo = photo(new File(app.getExternalFilesDir(null), "p" + System.nanoTime() + ".jpg"), 1800, 1600);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.logIn(main);
        String caption = "retry " + System.nanoTime();
        // the session ends on the server, so the server refuses the file
        SignIn.endSession();
        UploadActivity upload = cropper(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        shadowOf(upload).clickMenuItem(R.id.action_done);
        Ui.waitFor("the caption screen", 10000, () -> current(upload) instanceof UploadFragment
                && current(upload).getView() != null);
        ((EditText) upload.findViewById(R.id.edit_text_feelings)).setText(caption);
        shadowOf(upload).clickMenuItem(R.id.item_action);
        notification(app, R.string.upload_wallpaper_failure);
        // A failed upload is not counted against the daily limit.
        assertEquals(0, BaseApplication.getInstance().getConfiguration().getUploadCount());
        // PublishFeedService keeps the failed feed, with its caption, so it can be offered again.
        assertEquals(caption, PublishFeedService.getUploadFailureFeed().content);

        // signed in again, the user's posts offer it again first; the retry publishes it
        SignIn.logIn(main);
        UserStateFragment.start(main, ParseUser.getCurrentUser().getObjectId());
        FragmentContainerActivity posts = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String again = app.getString(R.string.feed_reupload_action);
        Ui.waitFor("the failed post", 20000, () -> shows(posts, again));
        // button searches the window depth-first for a TextView with exactly the retry label.
        button(posts.getWindow().getDecorView(), again).performClick();
        notification(app, R.string.upload_wallpaper_success);
        // Exactly one Feed row with this caption means the failed attempt left no row and the
        // retry created one.
        assertEquals(1, find("Feed", new JSONObject().put("content", caption)).length());
        // A successful retry clears the kept failure.
        assertNull(PublishFeedService.getUploadFailureFeed());
    }

    /** Lets the app's own bindService calls reach PublishFeedService. */
    private static void connectPublishService(Application app) {
        // setupService creates the service and runs its onCreate. Its binder is then registered
        // for the component name, so any bindService call for PublishFeedService receives it.
        PublishFeedService service = Robolectric.setupService(PublishFeedService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PublishFeedService.class),
                service.onBind(new Intent(app, PublishFeedService.class)));
    }

    /** UploadActivity started with the intent, once its cropper holds the picture. */
    private static UploadActivity cropper(Intent intent) throws Exception {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        // Each poll plays 50 ms of frames so the picture can decode, and the wait ends when
        // CropFragment can return a cropped image.
        Ui.waitFor("the picture in the cropper", 15000, () -> {
            Frames.play(upload, 50);
            return current(upload) instanceof CropFragment && ((CropFragment) current(upload)).getCroppedImage() != null;
        });
        return upload;
    }

    private static Fragment current(UploadActivity upload) {
        // The container holds CropFragment first and UploadFragment after Done.
        return upload.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static File photo(File file, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A single solid colour makes a valid JPEG of the requested size; mkdirs creates the
        // parent folders, which may not exist yet.
        new Canvas(bitmap).drawColor(Color.rgb(40, 120, 200));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same; recycle returns the event to the pool
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for a notification with the text. */
    private static Notification notification(Application app, int text) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store the match it finds.
        final Notification[] found = new Notification[1];
        Ui.waitFor(app.getString(text), 30000, () -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // String.valueOf turns a missing text into "null", which never equals a resource
                // string. When several notifications match, the last one wins.
                if (app.getString(text).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    found[0] = n;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View button(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        // The loop condition ends at once for views that are not ViewGroups, and the method
        // returns null when no view in the tree matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        Ui.texts(root, texts);
        return texts.contains(text);
    }

    /** Rows of a class on the stand-in server matching the where clause, as any client reads them. */
    private static JSONArray find(String cls, JSONObject where) throws Exception {
        // The where JSON is URL-encoded into the query string, and the request is a GET sent
        // without a session token. Only the "results" array is returned.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/classes/" + cls + "?where="
                + URLEncoder.encode(where.toString(), "UTF-8")).openConnection();
        c.setRequestProperty("X-Parse-Application-Id", "picbox");
        c.setRequestProperty("X-Parse-REST-API-Key", "picbox-client");
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("results");
        }
    }
}
