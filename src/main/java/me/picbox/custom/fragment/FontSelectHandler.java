/*
 * Forwards a font picked in the font list to the focused text overlay, and does nothing when no
 * text has focus.
 */
package me.picbox.custom.fragment;

import android.graphics.Typeface;

import me.picbox.custom.adapter.FontSelectListener;
import me.picbox.custom.text.TextOverlay;

class FontSelectHandler implements FontSelectListener {
    final FontTypesFragment fragment;
    FontSelectHandler(FontTypesFragment f) {
        fragment = f;
    }
    @Override
    public void onFontSelected(String fontName, Typeface font) {
        // graffitiView is read when the callback fires; FontTypesFragment sets it in onCreateView.
        TextOverlay ot = fragment.graffitiView.getFocusGraffitiText();
        if(ot != null) {
            ot.setTextFont(fontName,font);
        }
    }
}
