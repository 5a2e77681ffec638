/*
 * Applies the filter at the clicked row's index to the graffiti view, then asks the host activity
 * to re-render the image through applyBlur.
 */
package me.picbox.custom.fragment;

import android.view.View;

import me.picbox.custom.WallpaperCustomActivity;

class LabelClickListener implements View.OnClickListener {
  final LabelAdapter adapter;
  final int index;

  LabelClickListener(LabelAdapter labelAdapter, int index) {
    this.adapter = labelAdapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    this.adapter.owner.graffitiView.filter = this.index;
    ((WallpaperCustomActivity) this.adapter.owner.getActivity()).applyBlur();
  }
}
