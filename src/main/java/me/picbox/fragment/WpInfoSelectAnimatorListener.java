/*
 * Animator listener that applies the stored selected state to the view only when the animation
 * ends, so the button keeps its old look during the bounce.
 */
package me.picbox.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Sets the animated button's selected state once its bounce ends.
 */
class WpInfoSelectAnimatorListener extends AnimatorListenerAdapter {
    final WpInfoFragment fragment;
    final View view;
    final boolean selected;

    WpInfoSelectAnimatorListener(WpInfoFragment fragment, View view, boolean selected) {
        this.fragment = fragment;
        this.view = view;
        this.selected = selected;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator also reports its end, so the state is applied then as well.
        view.setSelected(selected);
    }
}
