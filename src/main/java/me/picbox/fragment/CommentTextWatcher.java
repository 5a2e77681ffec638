package me.picbox.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the send button as selected while the comment field holds more than blanks.
 */
class CommentTextWatcher implements TextWatcher {
    final FeedCommentFragment fragment;

    CommentTextWatcher(FeedCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.wpCommentSendButton.setSelected(s.toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
