package me.picbox.custom.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.inputmethod.InputMethodManager;

import me.picbox.R;

/**
 * A one-shot listener per TextCustomFragment; it acts the first time edit_panel_content no longer holds
 * an editor.
 */
class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    final TextCustomFragment fragment;
    final FragmentManager manager;

    BackStackListener(TextCustomFragment textCustomFragment, FragmentManager fragmentManager) {
        fragment = textCustomFragment;
        manager = fragmentManager;
    }

    @Override
    public void onBackStackChanged() {
        // once the text editor has left the stack, hide the keyboard and undo the scroll
        Fragment fragment = manager.findFragmentById(R.id.edit_panel_content);
        if (fragment == null || !(fragment instanceof TextCustomFragment)) {
            InputMethodManager imm = (InputMethodManager) this.fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.fragment.graffitiView.getWindowToken(), 0);
            this.fragment.graffitiView.resetScroll();
            // Removed after cleanup, so later stack changes elsewhere do not hide the keyboard or
            // reset the scroll again.
            manager.removeOnBackStackChangedListener(this);
        }
    }
}
