/*
 * Hides the soft keyboard when the watched view loses focus, using the window token of the
 * FeedCommentFragment comment edit text; gaining focus does nothing.
 */
package me.picbox.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    final FeedCommentFragment feedCommentFragment;

    FocusHideKeyboardListener(FeedCommentFragment feedCommentFragment) {
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) feedCommentFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 places no restriction on hiding, so the keyboard goes away however it was
            // opened.
            imm.hideSoftInputFromWindow(feedCommentFragment.wpCommentEditText.getWindowToken(), 0);
        }
    }
}
