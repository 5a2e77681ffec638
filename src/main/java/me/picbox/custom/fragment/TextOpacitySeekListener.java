/*
 * Sets the text alpha on the font fragment's focused overlay live, on every progress change,
 * whether or not the user caused it; the touch start and stop callbacks do nothing.
 */
package me.picbox.custom.fragment;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TextOpacitySeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    final FontConfigFragment fragment;

    TextOpacitySeekListener(FontConfigFragment f) {
        fragment = f;
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
        // The slider is inverted: progress 30 gives alpha 70, and progress 0 gives alpha 100.
        int alpha = 100 - discreteSeekBar.getProgress();
        // With no focused text, moving the slider changes nothing, and the value is not kept
        // anywhere.
        if (fragment.focusText != null) {
            fragment.focusText.setTextAlpha(alpha);
        }
    }
}
