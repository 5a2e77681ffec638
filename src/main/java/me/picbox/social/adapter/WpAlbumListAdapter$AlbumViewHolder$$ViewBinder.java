package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the four album fields by resource id. A missing view makes binding fail.
 */
public class WpAlbumListAdapter$AlbumViewHolder$$ViewBinder<T extends WpAlbumListAdapter.AlbumViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558479, "field 'specialIcon'");
    target.specialIcon = finder.castView(view, 2131558479, "field 'specialIcon'");
    view = finder.findRequiredView(source, 2131558483, "field 'specialTitle'");
    target.specialTitle = finder.castView(view, 2131558483, "field 'specialTitle'");
    view = finder.findRequiredView(source, 2131558478, "field 'specialDsc'");
    target.specialDsc = finder.castView(view, 2131558478, "field 'specialDsc'");
    // line is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, 2131558736, "field 'line'");
    target.line = view;
  }

  /**
   * Clears all four view references.
   */
  @Override public void unbind(T target) {
    target.specialIcon = null;
    target.specialTitle = null;
    target.specialDsc = null;
    target.line = null;
  }
}
