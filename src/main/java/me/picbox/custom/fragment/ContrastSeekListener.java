package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ContrastSeekListener implements org.adw.library.widgets.discreteseekbar.h {
  final ContrastFragment fragment;

  ContrastSeekListener(ContrastFragment contrastFragment) {
    this.fragment = contrastFragment;
  }

  @Override
  public void a(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
  }

  @Override
  public void a(DiscreteSeekBar seekBar) {
    // Snap values close to the middle back to zero
    if (Math.abs(seekBar.getProgress()) < 5) {
      seekBar.setProgress(0);
    }
    // Inverse of the fragment's mapping: -50 gives 0.0, 0 gives 1.0, 25 gives 1.5, 50 gives 2.0.
    this.fragment.graffitiView.scaleFactor = ((float) (seekBar.getProgress() + 50)) / 50.0f;
    ((WallpaperCustomActivity) this.fragment.getActivity()).applyBlur();
  }

  @Override
  public void b(DiscreteSeekBar seekBar) {
  }
}
