/*
 * Connects an AlbumViewHolder's fields to its row layout. bind finds each of the four ids with
 * findRequiredView, which fails with the quoted field description if the view is absent; it casts
 * the icon and text views to their field types and stores line as a plain View. unbind clears all
 * four fields.
 */
package me.picbox.social.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import me.picbox.R;

public class WpAlbumListAdapter$AlbumViewHolder$$ViewBinder<T extends WpAlbumListAdapter.AlbumViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_special_icon, "field 'specialIcon'");
    target.specialIcon = finder.castView(view, R.id.img_special_icon, "field 'specialIcon'");
    view = finder.findRequiredView(source, R.id.txt_stl_title, "field 'specialTitle'");
    target.specialTitle = finder.castView(view, R.id.txt_stl_title, "field 'specialTitle'");
    view = finder.findRequiredView(source, R.id.txt_stl_dsc, "field 'specialDsc'");
    target.specialDsc = finder.castView(view, R.id.txt_stl_dsc, "field 'specialDsc'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.specialIcon = null;
    target.specialTitle = null;
    target.specialDsc = null;
    target.line = null;
  }
}
