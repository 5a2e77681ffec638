/*
 * Toolbar click handler that opens a ContrastFragment in the edit panel. It uses slide_right
 * animations for both entering and popping, and records the transaction on the back stack as
 * contrast_adjust, so Back returns to the toolbar.
 */
package me.picbox.custom.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;

class ContrastOpenListener implements View.OnClickListener {
  final TextToolFragment fragment;

  ContrastOpenListener(TextToolFragment textToolFragment) {
    this.fragment = textToolFragment;
  }

  @Override
  public void onClick(View v) {
    // A new panel instance is built on each click, but only when the host activity reports an
    // image.
    if (((WallpaperCustomActivity) this.fragment.getActivity()).getImage() != null) {
      ContrastFragment contrastFragment = new ContrastFragment();
      FragmentTransaction transaction = this.fragment.getFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_ex, R.anim.slide_right, R.anim.slide_right_ex);
      transaction.replace(R.id.edit_panel, contrastFragment);
      transaction.addToBackStack("contrast_adjust");
      transaction.commit();
    }
  }
}
