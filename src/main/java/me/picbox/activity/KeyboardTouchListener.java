/*
 * On any touch, hides the soft keyboard from the input field's window and finishes
 * MeasureKeyboardActivity with RESULT_CANCELED. It returns false, so the event is not consumed.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardTouchListener implements View.OnTouchListener {
    final MeasureKeyboardActivity activity;

    KeyboardTouchListener(MeasureKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), 0);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return false;
    }
}
