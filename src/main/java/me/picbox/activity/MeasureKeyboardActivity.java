/*
 * A text-input screen launched for a result with a text extra. Its window and decor backgrounds
 * are made transparent, and there is no open or close animation. onCreate attaches focus, touch
 * and global-layout listeners to the bound views, each given this activity.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import me.picbox.R;

@SuppressWarnings("deprecation")
public class MeasureKeyboardActivity extends BaseActivity {

    /**
     * Request code that start uses; the caller matches its result against it.
     */
    public static final int REQUEST_CODE = 8888;

    /**
     * Intent keys: EXTRA_TEXT carries the incoming text, EXTRA_HEIGHT names a value under a
     * separate key.
     */
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_HEIGHT = "height";

    public static final int FLAG_SHOW = 1;
    public static String DIALOG_TAG = "InputTextDialog";
    @Bind(R.id.et)
    EditText inputField;

    @Bind(R.id.ll)
    View rootView;
    String text;

    /**
     * Launches for a result under REQUEST_CODE and passes 0, 0 so no opening animation plays;
     * finish does the same on close.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, MeasureKeyboardActivity.class);
        intent.putExtra(EXTRA_TEXT, data);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meansure_keyboard);
        // text is null when the caller sets no EXTRA_TEXT.
        text = getIntent().getStringExtra(EXTRA_TEXT);
        // Both the window background and the decor view background are removed, leaving no drawn
        // backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(null);
        inputField
                .setOnFocusChangeListener(new KeyboardFocusListener(this));
        rootView.setOnTouchListener(new KeyboardTouchListener(this));
        // The global-layout listener fires on every layout pass of the field's view tree, not only
        // once.
        inputField
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
