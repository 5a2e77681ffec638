/*
 * Click handler that applies rotateStepRight to the graffiti view's focused text, then invalidates
 * the view so the rotation is drawn.
 */
package me.picbox.custom.fragment;

import android.view.View;

class ItalicToggleListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  ItalicToggleListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.graffitiView.getFocusGraffitiText().rotateStepRight();
    this.fragment.graffitiView.invalidate();
  }
}
