package me.picbox.custom.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class FontConfigFragment$$ViewBinder<T extends me.picbox.custom.fragment.FontConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558686, "field 'fontScaleMax'");
    target.fontScaleMax = finder.castView(view, 2131558686, "field 'fontScaleMax'");
    view = finder.findRequiredView(source, 2131558687, "field 'fontScaleMin'");
    target.fontScaleMin = finder.castView(view, 2131558687, "field 'fontScaleMin'");
    view = finder.findRequiredView(source, 2131558688, "field 'fontRotationRight'");
    target.fontRotationRight = finder.castView(view, 2131558688, "field 'fontRotationRight'");
    view = finder.findRequiredView(source, 2131558689, "field 'fontRotationLeft'");
    target.fontRotationLeft = finder.castView(view, 2131558689, "field 'fontRotationLeft'");
    view = finder.findRequiredView(source, 2131558690, "field 'opacitySeekBar'");
    target.opacitySeekBar = finder.castView(view, 2131558690, "field 'opacitySeekBar'");
    view = finder.findRequiredView(source, 2131558691, "field 'reset'");
    target.reset = finder.castView(view, 2131558691, "field 'reset'");
  }

  /**
   * Clears the same fields so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.fontScaleMax = null;
    target.fontScaleMin = null;
    target.fontRotationRight = null;
    target.fontRotationLeft = null;
    target.opacitySeekBar = null;
    target.reset = null;
  }
}
