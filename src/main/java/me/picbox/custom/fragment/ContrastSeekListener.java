/*
 * Commits the contrast slider when the user lifts their finger. The value is snapped, converted
 * into a factor on the graffiti view, and re-rendered through applyBlur.
 */
package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ContrastSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
  final ContrastFragment fragment;

  ContrastSeekListener(ContrastFragment contrastFragment) {
    this.fragment = contrastFragment;
  }

  @Override
  public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    // Snap values close to the middle back to zero
    if (Math.abs(seekBar.getProgress()) < 5) {
      seekBar.setProgress(0);
    }
    // This reverses the fragment's mapping: 25 gives (25+50)/50 = 1.5, -50 gives 0.0 and 50 gives
    // 2.0, and snapped values give exactly 1.0.
    this.fragment.graffitiView.contrast = ((float) (seekBar.getProgress() + 50)) / 50.0f;
    ((WallpaperCustomActivity) this.fragment.getActivity()).applyBlur();
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
  }
}
