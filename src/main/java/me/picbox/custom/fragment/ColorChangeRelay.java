/*
 * Forwards each color chosen in the picker to the focused text of the style fragment's graffiti
 * view, reached through the opening listener. With no focused text the color is dropped.
 */
package me.picbox.custom.fragment;

import com.larswerkman.holocolorpicker.ColorPicker;

import me.picbox.custom.text.TextOverlay;

class ColorChangeRelay implements ColorPicker.OnColorChangedListener {
  final OpenColorListener owner;

  ColorChangeRelay(OpenColorListener openColorListener) {
    this.owner = openColorListener;
  }

  @Override
  public void onColorChanged(int color) {
    TextOverlay text = this.owner.fragment.graffitiView.getFocusGraffitiText();
    if (text != null) {
      text.setTextColor(color);
    }
  }
}
