package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Finishes a vertical add animation. On end it reports the add, removes the holder from
 * addAnimations and lets the animator signal once all animations are done.
 */
class VerticalSlideInListener extends AnimatorAdapter {

    final VerticalItemAnimator animator;

    final RecyclerView.ViewHolder holder;

    VerticalSlideInListener(VerticalItemAnimator ia, RecyclerView.ViewHolder vh) {
        animator = ia;
        holder = vh;
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancelled slide is snapped back to its slot.
        ViewCompat.setTranslationY(view, 0);
    }

    @Override
    public void onAnimationEnd(View view) {
        animator.dispatchAddFinished(holder);
        animator.addAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }

}
