/*
 * Animation listener that makes the uploader layout visible as soon as its fade-in starts, so the
 * layout is shown while its alpha rises. The end and repeat callbacks do nothing.
 */
package me.picbox.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the uploader overlay as its fade-in starts.
 */
class WpInfoUserFadeListener implements Animation.AnimationListener {
    final WpInfoFragment fragment;

    WpInfoUserFadeListener(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.userLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
