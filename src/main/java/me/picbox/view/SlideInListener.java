package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Finishes a horizontal add animation. On end it reports the add to RecyclerView, drops the holder
 * from addAnimations and lets the animator signal once all animations are done.
 */
class SlideInListener extends AnimatorAdapter {

    final HorizontalItemAnimator animator;

    final RecyclerView.ViewHolder holder;

    SlideInListener(HorizontalItemAnimator ia, RecyclerView.ViewHolder vh) {
        animator = ia;
        holder = vh;
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancelled slide is snapped to its resting position.
        ViewCompat.setTranslationX(view, 0);
    }

    @Override
    public void onAnimationEnd(View view) {
        animator.dispatchAddFinished(holder);
        animator.addAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }

}
