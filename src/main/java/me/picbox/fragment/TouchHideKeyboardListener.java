/*
 * Hides the soft keyboard on every touch of the watched view, using the window token of the
 * FeedCommentFragment comment edit text.
 */
package me.picbox.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TouchHideKeyboardListener implements View.OnTouchListener {
    final FeedCommentFragment feedCommentFragment;

    TouchHideKeyboardListener(FeedCommentFragment feedCommentFragment) {
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) feedCommentFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedCommentFragment.wpCommentEditText.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still scrolls or clicks as
        // usual.
        return false;
    }
}
