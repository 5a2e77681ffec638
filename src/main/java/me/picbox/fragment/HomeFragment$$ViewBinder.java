/*
 * Binds a HomeFragment to its layout: bind looks up eleven views by id in the given source and
 * assigns each, cast to the type of its field, and unbind sets the same eleven fields to null.
 * Every lookup uses findRequiredView, so the layout must contain all these ids; the quoted field
 * name serves to describe a failed lookup or cast.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.image_carousel_view, "field 'imageCarouselView'");
    target.imageCarouselView = finder.castView(view, R.id.image_carousel_view, "field 'imageCarouselView'");
    view = finder.findRequiredView(source, R.id.wallpaper_commend, "field 'wallpaperCommend'");
    target.wallpaperCommend = finder.castView(view, R.id.wallpaper_commend, "field 'wallpaperCommend'");
    view = finder.findRequiredView(source, R.id.livewallpaper_commend, "field 'livewallpaperCommend'");
    target.livewallpaperCommend = finder.castView(view, R.id.livewallpaper_commend, "field 'livewallpaperCommend'");
    view = finder.findRequiredView(source, R.id.author_commend, "field 'authorCommend'");
    target.authorCommend = finder.castView(view, R.id.author_commend, "field 'authorCommend'");
    view = finder.findRequiredView(source, R.id.special_commend, "field 'specialCommend'");
    target.specialCommend = finder.castView(view, R.id.special_commend, "field 'specialCommend'");
    // The id says gridview but the field is a GridLayout, so the view in the layout must be a
    // GridLayout for the cast to pass.
    view = finder.findRequiredView(source, R.id.wallpaper_commend_gridview, "field 'wallpaperCommendGridLayout'");
    target.wallpaperCommendGridLayout = finder.castView(view, R.id.wallpaper_commend_gridview, "field 'wallpaperCommendGridLayout'");
    view = finder.findRequiredView(source, R.id.livewallpaper_commend_gridview, "field 'liveWallpaperCommendGridLayout'");
    target.liveWallpaperCommendGridLayout = finder.castView(view, R.id.livewallpaper_commend_gridview, "field 'liveWallpaperCommendGridLayout'");
    // author_commend_layout is cast to a LinearLayout; HomeFragment reads its first four children
    // as author cards.
    view = finder.findRequiredView(source, R.id.author_commend_layout, "field 'authorCommendGridLayout'");
    target.authorCommendGridLayout = finder.castView(view, R.id.author_commend_layout, "field 'authorCommendGridLayout'");
    // special_commend_gridview is cast to the HomeListView field specialCommendListView.
    view = finder.findRequiredView(source, R.id.special_commend_gridview, "field 'specialCommendListView'");
    target.specialCommendListView = finder.castView(view, R.id.special_commend_gridview, "field 'specialCommendListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this runs, any use of these fields in HomeFragment meets null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.imageCarouselView = null;
    target.wallpaperCommend = null;
    target.livewallpaperCommend = null;
    target.authorCommend = null;
    target.specialCommend = null;
    target.wallpaperCommendGridLayout = null;
    target.liveWallpaperCommendGridLayout = null;
    target.authorCommendGridLayout = null;
    target.specialCommendListView = null;
    target.swipeRefreshLayout = null;
  }
}
