package me.picbox.view;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * A ViewPropertyAnimatorListener whose methods do nothing, for listeners that need only some of
 * them.
 */
class AnimatorAdapter implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
