/*
 * Fills the activity's fragment container and reveal background fields from its layout, looking
 * each id up as a required view and casting it to the field's type. unbind sets both fields back
 * to null so the activity no longer holds the views.
 */
package me.picbox.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import me.picbox.R;
import me.picbox.view.RevealBackgroundView;

public class FragmentContainerActivity$$ViewBinder<T extends FragmentContainerActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.fragmentContainer = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'"), R.id.fragment_container, "field 'fragmentContainer'"));
    target.revealBackground = ((RevealBackgroundView)finder.castView((View)finder.findRequiredView(source, R.id.reveal_background, "field 'revealBackground'"), R.id.reveal_background, "field 'revealBackground'"));
  }

  @Override
  public void unbind(T target)
  {
    target.fragmentContainer = null;
    target.revealBackground = null;
  }
}
