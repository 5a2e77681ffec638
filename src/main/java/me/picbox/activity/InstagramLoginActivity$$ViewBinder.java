/*
 * Fills the Instagram login screen's web view and progress bar from its layout, casting each to
 * its type. unbind sets both fields back to null.
 */
package me.picbox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import me.picbox.R;

public class InstagramLoginActivity$$ViewBinder<T extends InstagramLoginActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'"));
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'"));
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
