/*
 * Maps a released seek bar value to a saturation factor on the graffiti view and asks the activity
 * to redraw. Nothing happens while dragging, since onProgressChanged is empty.
 */
package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Writes the bar's value into graffitiView.saturation and reapplies the blur.
 */
class AdjustSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final SaturationFragment fragment;

    AdjustSeekBarListener(SaturationFragment saturationFragment) {
        fragment = saturationFragment;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromuser) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        // snap values close to the middle back to zero
        if (Math.abs(seekBar.getProgress()) < 5) {
            // E.g. progress 4 or -4 becomes 0, while 5 is kept.
            seekBar.setProgress(0);
        }
        // Float division: progress 0 gives 1.0, 25 gives 1.5 and -50 gives 0.0.
        fragment.graffitiView.saturation = (seekBar.getProgress() + 50) / 50.0f;
        ((WallpaperCustomActivity) fragment.getActivity()).applyBlur();
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
