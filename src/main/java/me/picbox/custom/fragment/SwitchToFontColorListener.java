/*
 * Shows the color panel: it highlights sizeButton, hides the keyboard, and replaces whatever fills
 * R.id.container with a new FontColorFragment. The swap is not added to the back stack, so Back
 * does not return to the previous panel.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.picbox.R;

class SwitchToFontColorListener implements View.OnClickListener {

    final TextCustomFragment fragment;

    SwitchToFontColorListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectButton(fragment.sizeButton);
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies a valid token; the button is used here.
        imm.hideSoftInputFromWindow(fragment.sizeButton.getWindowToken(), 0);
        FontColorFragment fontColorFragment = new FontColorFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses the fragment's own manager, so the container is looked up among the views that this
        // manager hosts.
        transaction.replace(R.id.container, fontColorFragment);
        transaction.commit();
    }
}
