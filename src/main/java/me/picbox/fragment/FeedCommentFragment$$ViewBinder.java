/*
 * Looks up the four views the comment screen needs by id (the comment list, its swipe-to-refresh
 * container, the comment input and the send button) and assigns them to the fragment's fields. The
 * finder fails if any of these ids is missing from the layout. unbind sets all four fields back to
 * null so the fragment stops referencing the views after they are torn down.
 */
package me.picbox.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.picbox.R;

public class FeedCommentFragment$$ViewBinder<T extends FeedCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_comment_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.wp_comment_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wp_comment_swipeContainer, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.wp_comment_swipeContainer, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wp_comment_editText, "field 'wpCommentEditText'");
    target.wpCommentEditText = finder.castView(view, R.id.wp_comment_editText, "field 'wpCommentEditText'");
    view = finder.findRequiredView(source, R.id.wp_comment_send_button, "field 'wpCommentSendButton'");
    target.wpCommentSendButton = finder.castView(view, R.id.wp_comment_send_button, "field 'wpCommentSendButton'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.wpCommentEditText = null;
    target.wpCommentSendButton = null;
  }
}
