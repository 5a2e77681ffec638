/*
 * Opens a ColorPickerFragment in the edit panel, wired to a ColorChangeRelay so picked colors
 * reach the focused text. The panel slides in from the left with no exit animation and is added to
 * the back stack as text_color.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import me.picbox.R;

class OpenColorListener implements View.OnClickListener {
  final TextStyleFragment fragment;

  OpenColorListener(TextStyleFragment textStyleFragment) {
    this.fragment = textStyleFragment;
  }

  @Override
  public void onClick(View v) {
    ColorPickerFragment colorFragment = new ColorPickerFragment();
    // Set before commit, because the picker reads its listener only when its view is created.
    colorFragment.setColorListener(new ColorChangeRelay(this));
    FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.slide_left, 0, R.anim.slide_left, 0);
    transaction.replace(R.id.edit_panel, colorFragment);
    transaction.addToBackStack("text_color");
    transaction.commit();
  }
}
