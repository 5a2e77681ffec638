/*
 * Listener on a view animation for one ViewHolder. On cancel, it puts back the translation offsets
 * that were in use. On end, it reports the holder finished to its BaseItemAnimator, removes it
 * from moveAnimations and lets the animator check whether all work is done.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RemoveAnimationListener extends AnimatorAdapter {
    final BaseItemAnimator animator;
    final int translateX;
    final int translateY;
    final RecyclerView.ViewHolder holder;

    RemoveAnimationListener(BaseItemAnimator baseItemAnimator, int translateX, int translateY, RecyclerView.ViewHolder holder) {
        this.animator = baseItemAnimator;
        this.translateX = translateX;
        this.translateY = translateY;
        this.holder = holder;

    }

    public void onAnimationCancel(View view) {
        // Only axes with a nonzero offset are reset. For example, translateX 120 and translateY 0
        // reset X alone.
        if (this.translateX != 0) {
            ViewCompat.setTranslationX(view, 0.0f);
        }
        if (this.translateY != 0) {
            ViewCompat.setTranslationY(view, 0.0f);
        }
    }

    /**
     * The holder leaves moveAnimations before dispatchFinishedWhenDone runs, so it is not
     * counted as still animating.
     */
    public void onAnimationEnd(View view) {
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
