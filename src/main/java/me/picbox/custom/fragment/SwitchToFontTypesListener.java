/*
 * Shows the font list panel: it highlights stylePickButton, hides the keyboard, and replaces
 * whatever fills R.id.container with a new FontTypesFragment. Like the other panel switches, it
 * does not add to the back stack, so Back skips over these swaps.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.picbox.R;

class SwitchToFontTypesListener implements View.OnClickListener {

    final TextCustomFragment fragment;

    SwitchToFontTypesListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectButton(fragment.stylePickButton);
        InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding first lets the container, sized to the keyboard height, show the new panel in the
        // keyboard's place.
        imm.hideSoftInputFromWindow(fragment.stylePickButton.getWindowToken(), 0);
        FontTypesFragment fontTypesFragment = new FontTypesFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Creates a new fragment each time rather than reusing one.
        transaction.replace(R.id.container, fontTypesFragment);
        transaction.commit();
    }
}
