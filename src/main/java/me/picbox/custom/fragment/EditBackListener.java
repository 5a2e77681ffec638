/*
 * Handles the keyboard's back key in the text editor by popping the back stack down to and
 * including the entry named "TextCustom", the same string as TextCustomFragment.TAG.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentManager;

import me.picbox.custom.EditTextBackEvent;
import me.picbox.custom.EditTextListener;

class EditBackListener implements EditTextListener {

    final TextCustomFragment fragment;

    EditBackListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void onImeBack(EditTextBackEvent editText, String s) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.popBackStack("TextCustom", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
