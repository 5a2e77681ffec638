/*
 * Animation listener that makes the info layout visible as soon as its fade-in starts, so the
 * layout is shown while its alpha rises. The end and repeat callbacks do nothing.
 */
package me.picbox.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the info overlay as its fade-in starts.
 */
class WpInfoInfoFadeListener implements Animation.AnimationListener {
    final WpInfoFragment fragment;

    WpInfoInfoFadeListener(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
