/*
 * Login listener for FeedCommentFragment whose onLogin does nothing, so finishing a login triggers
 * no follow-up here.
 */
package me.picbox.fragment;

import me.picbox.social.model.OnLoginInListener;

class EmptyLoginListener implements OnLoginInListener {
    final FeedCommentFragment feedCommentFragment;

    EmptyLoginListener(FeedCommentFragment feedCommentFragment) {
        this.feedCommentFragment = feedCommentFragment;
    }

    @Override
    public void onLogin() {

    }
}
