/*
 * Click handler that moves the graffiti view's focused text up, then invalidates the view so the
 * new position is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class AlignLeftListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  AlignLeftListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().moveUp();
    this.fragment.graffitiView.invalidate();
  }
}
