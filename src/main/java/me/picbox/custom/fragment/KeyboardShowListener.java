package me.picbox.custom.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowListener implements View.OnClickListener {

    final TextCustomFragment fragment;

    KeyboardShowListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectButton(fragment.keyboardButton);
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Highlights the keyboard button first; no flags marks the request as made
        // explicitly by the user.
        imm.showSoftInput(fragment.editText, 0);
    }
}
