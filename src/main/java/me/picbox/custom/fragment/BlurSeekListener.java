package me.picbox.custom.fragment;

import me.picbox.custom.WallpaperCustomActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BlurSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
  final AdjustFragment owner;

  BlurSeekListener(AdjustFragment adjustFragment) {
    this.owner = adjustFragment;
  }

  @Override
  public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    // Reads the owner's seek bar, not the argument, into blurRadius. Then it re-renders through
    // the host activity.
    this.owner.graffitiView.blurRadius = this.owner.seekBar.getProgress();
    ((WallpaperCustomActivity) this.owner.getActivity()).applyBlur();
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
  }
}
