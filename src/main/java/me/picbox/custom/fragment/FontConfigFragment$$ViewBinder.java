/*
 * Binds FontConfigFragment's layout views to its annotated fields through ButterKnife and clears
 * them again. The ids and field names must stay in step with the @Bind annotations in
 * FontConfigFragment.
 */
package me.picbox.custom.fragment;

import android.view.View;

import butterknife.ButterKnife;
import me.picbox.R;

public class FontConfigFragment$$ViewBinder<T extends me.picbox.custom.fragment.FontConfigFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to the field's type; a missing view or a wrong type
   * fails with a message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.font_scale_max, "field 'fontScaleMax'");
    target.fontScaleMax = finder.castView(view, R.id.font_scale_max, "field 'fontScaleMax'");
    view = finder.findRequiredView(source, R.id.font_scale_min, "field 'fontScaleMin'");
    target.fontScaleMin = finder.castView(view, R.id.font_scale_min, "field 'fontScaleMin'");
    view = finder.findRequiredView(source, R.id.font_rotation_right, "field 'fontRotationRight'");
    target.fontRotationRight = finder.castView(view, R.id.font_rotation_right, "field 'fontRotationRight'");
    view = finder.findRequiredView(source, R.id.font_rotation_left, "field 'fontRotationLeft'");
    target.fontRotationLeft = finder.castView(view, R.id.font_rotation_left, "field 'fontRotationLeft'");
    view = finder.findRequiredView(source, R.id.opacity_seek_bar, "field 'opacitySeekBar'");
    target.opacitySeekBar = finder.castView(view, R.id.opacity_seek_bar, "field 'opacitySeekBar'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
  }

  /**
   * Sets the same six fields to null so the fragment holds no views once unbound.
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
