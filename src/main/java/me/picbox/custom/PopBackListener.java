/*
 * Focus listener that pops the activity's fragment back stack when a text overlay loses focus.
 * Gaining focus does nothing.
 */
package me.picbox.custom;

import android.support.v4.app.FragmentManager;

import me.picbox.custom.text.GraffitiFocusListener;
import me.picbox.custom.text.TextOverlay;

class PopBackListener implements GraffitiFocusListener {
    final WallpaperCustomActivity activity;

    PopBackListener(WallpaperCustomActivity wallpaperCustomActivity) {
        this.activity = wallpaperCustomActivity;
    }

    @Override
    public void onTextFocusChanged(TextOverlay textOverlay, boolean focused) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (!focused) {
            try {
                // Pops back to the entry with id 0. Flag 1 is
                // FragmentManager.POP_BACK_STACK_INCLUSIVE, so that entry is removed too. Any
                // exception is swallowed.
                supportFragmentManager.popBackStack(0, 1);
            } catch (Exception e) {
            }
        }
    }
}
