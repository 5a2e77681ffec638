/*
 * Click handler that moves the graffiti view's focused text down, then invalidates the view so the
 * new position is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class AlignRightListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  AlignRightListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().moveDown();
    this.fragment.graffitiView.invalidate();
  }
}
