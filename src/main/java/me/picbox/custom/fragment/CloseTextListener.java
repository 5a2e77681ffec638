/*
 * Closes the text panel: it clears the highlight from the four toggle buttons, then pops the back
 * stack entry with id 0 together with every entry above it.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

class CloseTextListener implements View.OnClickListener {

    final TextCustomFragment fragment;

    CloseTextListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectButton(null);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
