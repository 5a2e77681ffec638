/*
 * Only afterTextChanged acts, so what is copied is the whole text after each edit, never just the
 * changed span.
 */
package me.picbox.custom.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import me.picbox.custom.text.TextOverlay;

/**
 * Copies each edit of the text box into the fragment and into the focused text overlay.
 */
class TextChangeListener implements TextWatcher {
    final TextCustomFragment fragment;

    TextChangeListener(TextCustomFragment textCustomFragment) {
        fragment = textCustomFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.text = s.toString();
        TextOverlay overlay = fragment.graffitiView.getFocusGraffitiText();
        // With no overlay in focus, the text is kept in the fragment only.
        if (overlay != null) {
            overlay.setText(fragment.text);
        }
    }
}
