/*
 * Click handler that applies rotateClockwise to the graffiti view's focused text, then invalidates
 * the view so the rotation is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class ShadowToggleListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  ShadowToggleListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().rotateClockwise();
    this.fragment.graffitiView.invalidate();
  }
}
