package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class OpacitySeekListener implements org.adw.library.widgets.discreteseekbar.h {
  final AdjustFragment owner;

  OpacitySeekListener(AdjustFragment adjustFragment) {
    this.owner = adjustFragment;
  }

  @Override
  public void a(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
  }

  @Override
  public void a(DiscreteSeekBar seekBar) {
    // Reads the owner's seek bar, not the argument, into layerCount. Then it re-renders through
    // the host activity.
    this.owner.graffitiView.layerCount = this.owner.seekBar.getProgress();
    ((WallpaperCustomActivity) this.owner.getActivity()).applyBlur();
  }

  @Override
  public void b(DiscreteSeekBar seekBar) {
  }
}
