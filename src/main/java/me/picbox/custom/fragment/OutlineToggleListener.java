/*
 * Click handler that applies rotateStepLeft to the graffiti view's focused text, then invalidates
 * the view so the rotation is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class OutlineToggleListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  OutlineToggleListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().rotateStepLeft();
    this.fragment.graffitiView.invalidate();
  }
}
