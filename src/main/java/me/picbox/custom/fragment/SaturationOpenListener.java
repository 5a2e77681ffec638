/*
 * Click handler for the saturation item of the text tool toolbar. It builds a new
 * SaturationFragment on each click and replaces whatever occupies edit_panel. The same slide_right
 * animations are used for entering and for popping, and the transaction is recorded under the
 * back-stack name saturation_adjust.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;

class SaturationOpenListener implements View.OnClickListener {
  final TextToolFragment fragment;

  SaturationOpenListener(TextToolFragment textToolFragment) {
    this.fragment = textToolFragment;
  }

  /**
   * Opens SaturationFragment in the custom container, but only when an image is loaded. Back returns
   * to this toolbar.
   */
  @Override
  public void onClick(View v) {
    if (((WallpaperCustomActivity) this.fragment.getActivity()).getImage() != null) {
      SaturationFragment adjustFragment = new SaturationFragment();
      FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_ex, R.anim.slide_right, R.anim.slide_right_ex);
      transaction.replace(R.id.edit_panel, adjustFragment);
      transaction.addToBackStack("saturation_adjust");
      transaction.commit();
    }
  }
}
