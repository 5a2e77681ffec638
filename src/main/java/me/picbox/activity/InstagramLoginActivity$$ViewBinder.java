package me.picbox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

/**
 * Binds the WebView and the progress bar. Both are required, and unbind drops both references.
 */
public class InstagramLoginActivity$$ViewBinder<T extends InstagramLoginActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, 2131558732, "field 'webView'"), 2131558732, "field 'webView'"));
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131558469, "field 'progressBar'"), 2131558469, "field 'progressBar'"));
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
