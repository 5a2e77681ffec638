/*
 * Click handler that moves the graffiti view's focused text left, then invalidates the view so the
 * new position is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class AlignCenterListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  AlignCenterListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().moveLeft();
    this.fragment.graffitiView.invalidate();
  }
}
