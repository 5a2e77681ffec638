/*
 * Commits the brightness slider when the user lifts their finger. The value is snapped, stored
 * unchanged as the graffiti view's brightness, and the activity's applyBlur re-renders the image.
 */
package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BrightnessSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
  final BrightnessFragment fragment;

  BrightnessSeekListener(BrightnessFragment brightnessFragment) {
    this.fragment = brightnessFragment;
  }

  @Override
  public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    // Snap values close to the middle back to zero
    if (Math.abs(seekBar.getProgress()) < 5) {
      // For example 3 or -4 become 0 while 5 stays 5, and the bar itself is moved so it shows the
      // stored value.
      seekBar.setProgress(0);
    }
    this.fragment.graffitiView.brightness = seekBar.getProgress();
    ((WallpaperCustomActivity) this.fragment.getActivity()).applyBlur();
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
  }
}
