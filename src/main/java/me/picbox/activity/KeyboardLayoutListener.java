/*
 * Measures the soft keyboard for MeasureKeyboardActivity on every global layout: once the gap
 * under the input field exceeds 60 dp, it returns that height and the activity's text with
 * RESULT_FIRST_USER and finishes.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewTreeObserver;

import me.picbox.utils.DisplayUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MeasureKeyboardActivity activity;

    KeyboardLayoutListener(MeasureKeyboardActivity activity) {
        this.activity = activity;
    }

    // the space below the input field is taken as the soft keyboard's height
    @Override
    public void onGlobalLayout() {
        int[] loc = new int[2];
        activity.inputField.getLocationOnScreen(loc);
        // For example, a 1920 px screen with the field's top at 1000 px and its height at 80 px
        // gives 840 px.
        int keyboardHeight = DisplayUtils.getScreenHeight(activity) - loc[1] - activity.inputField.getHeight();
        if (keyboardHeight > DisplayUtils.dpToPx(activity, 60.0F)) {
            Intent intent = new Intent();
            intent.putExtra("height", keyboardHeight);
            intent.putExtra("text", activity.text);
            activity.setResult(Activity.RESULT_FIRST_USER, intent);
            activity.finish();
        }
    }
}
