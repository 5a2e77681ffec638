/*
 * When the reveal animation ends, it moves the RevealBackgroundView to state 2 through
 * changeState.
 */
package me.picbox.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class RevealAnimatorListener extends AnimatorListenerAdapter {
    final RevealBackgroundView revealView;

    RevealAnimatorListener(RevealBackgroundView view) {
        this.revealView = view;
    }

    public void onAnimationEnd(Animator animation) {
        this.revealView.changeState(2);
    }
}
