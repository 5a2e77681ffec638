/*
 * Applies the color of a tapped swatch to the focused text overlay, if any.
 */
package me.picbox.custom.fragment;

import android.view.View;

class ColorSwatchClickListener implements View.OnClickListener {
    final FontColorFragment fragment;
    ColorSwatchClickListener(FontColorFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        // The tag is the Integer color FontColorFragment stored on this swatch.
        int color = (int)v.getTag();
        if (fragment.graffitiView.getFocusGraffitiText() != null) {
            fragment.graffitiView.getFocusGraffitiText().setTextColor(color);
        }
    }
}
