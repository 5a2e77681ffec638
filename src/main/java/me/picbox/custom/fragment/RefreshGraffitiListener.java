/*
 * Moves the focused text overlay right and invalidates the graffiti view so it redraws; a focused
 * overlay must exist, or the call throws NullPointerException.
 */
package me.picbox.custom.fragment;

import android.view.View;

class RefreshGraffitiListener implements View.OnClickListener {

    final TextStyleFragment fragment;

    RefreshGraffitiListener(TextStyleFragment textStyleFragment) {
        fragment = textStyleFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.graffitiView.getFocusGraffitiText().moveRight();
        fragment.graffitiView.invalidate();
    }
}
