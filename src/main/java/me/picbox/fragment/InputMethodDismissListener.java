/*
 * Dismiss listener that asks the input method manager to hide the soft keyboard, using the window
 * token of the fragment's name text view.
 */
package me.picbox.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard the name dialog opened once that dialog is gone.
 */
class InputMethodDismissListener implements DialogInterface.OnDismissListener {
    final UserInfoUpdateFragment fragment;

    InputMethodDismissListener(UserInfoUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A detached fragment has no context to fetch the service from, so nothing is done.
        if (fragment.getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was shown, not only when it was shown implicitly.
        imm.hideSoftInputFromWindow(fragment.updateUserNameTextView.getWindowToken(), 0);
    }
}
