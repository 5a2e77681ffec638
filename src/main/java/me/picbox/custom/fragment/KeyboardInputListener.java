/*
 * With an image loaded, adds a new text overlay with null content and the default paint, centered
 * on the image. It then redraws the view and opens MeasureKeyboardActivity.
 */
package me.picbox.custom.fragment;

import android.view.View;

import me.picbox.activity.MeasureKeyboardActivity;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.TextOverlay;

class KeyboardInputListener implements View.OnClickListener {
  final TextToolFragment fragment;

  KeyboardInputListener(TextToolFragment textToolFragment) {
    this.fragment = textToolFragment;
  }

  @Override
  public void onClick(View v) {
    if (((WallpaperCustomActivity) this.fragment.getActivity()).getImage() != null) {
      // drawText adds the overlay and selects it before the keyboard screen starts.
      this.fragment.drawText(null, TextOverlay.createPaint(this.fragment.getActivity()));
      this.fragment.graffitiView.invalidate();
      MeasureKeyboardActivity.start(this.fragment.getActivity(), null);
    }
  }
}
