/*
 * Opens the font list: each click creates a new FontTypesFragment, puts it in main_bottom_layout
 * with a slide-in animation, and records the swap on the back stack as "font_types" so Back
 * restores the panel that was there.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import me.picbox.R;

class OpenFontTypesListener implements View.OnClickListener {

    final TextStyleFragment fragment;

    OpenFontTypesListener(TextStyleFragment textStyleFragment) {
        fragment = textStyleFragment;
    }

    @Override
    public void onClick(View v) {
        FontTypesFragment fontTypesFragment = new FontTypesFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four arguments are enter, exit, popEnter and popExit: the fragment coming in slides
        // in, and the one leaving has no animation.
        transaction.setCustomAnimations(R.anim.design_bottom_sheet_slide_in, 0,
                R.anim.design_bottom_sheet_slide_in, 0);
        transaction.replace(R.id.main_bottom_layout, fontTypesFragment);
        transaction.addToBackStack("font_types");
        transaction.commit();
    }
}
