/*
 * Completes a vertical remove animation by clearing its offset, reporting the removal to
 * RecyclerView, untracking the holder and letting the animator check whether all animations have
 * ended.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class VerticalSlideOutListener extends AnimatorAdapter {

    final VerticalItemAnimator animator;

    final RecyclerView.ViewHolder holder;

    VerticalSlideOutListener(VerticalItemAnimator ia, RecyclerView.ViewHolder vh) {
        animator = ia;
        holder = vh;
    }

    @Override
    public void onAnimationEnd(final View view) {
        // Resets the slide so the recycled view starts in place.
        ViewCompat.setTranslationY(view, 0);
        animator.dispatchRemoveFinished(holder);
        animator.removeAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }

}
