/*
 * Click handler that opens the editor for the graffiti view's focused text. If no text has focus,
 * the click is ignored.
 */
package me.picbox.custom.fragment;

import android.view.View;

import me.picbox.custom.text.TextOverlay;

class ClearTextListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  ClearTextListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    TextOverlay text = this.fragment.graffitiView.getFocusGraffitiText();
    if (text != null) {
      text.openEditor();
    }
  }
}
