/*
 * Shows the size and rotation panel: it highlights fontButton, hides the keyboard, and replaces
 * whatever fills R.id.container with a new FontConfigFragment. The swap is not added to the back
 * stack, so Back does not step through these panels.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.picbox.R;

class SwitchToFontConfigListener implements View.OnClickListener {

    final TextCustomFragment fragment;

    SwitchToFontConfigListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectButton(fragment.fontButton);
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of any view attached to the window works for hiding the keyboard.
        imm.hideSoftInputFromWindow(fragment.stylePickButton.getWindowToken(), 0);
        FontConfigFragment fragmentInner = new FontConfigFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new instance on every click re-reads the graffiti view's focused text when its view is
        // created.
        transaction.replace(R.id.container, fragmentInner);
        transaction.commit();
    }
}
