package me.picbox.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard when a view gains focus. It hides the keyboard from
 * activity.inputField's window when focus leaves.
 */
class KeyboardFocusListener implements View.OnFocusChangeListener {
    final MeasureKeyboardActivity activity;

    KeyboardFocusListener(MeasureKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            // A forced toggle followed by an implicit show on the focused view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), 0);
        }
    }
}
