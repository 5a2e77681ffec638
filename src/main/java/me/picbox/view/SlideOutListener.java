/*
 * Completes a horizontal remove animation by resetting the offset, reporting the removal,
 * untracking the holder and letting the animator signal when every animation has ended.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SlideOutListener extends AnimatorAdapter {

    final HorizontalItemAnimator animator;

    final RecyclerView.ViewHolder holder;

    SlideOutListener(HorizontalItemAnimator ia, RecyclerView.ViewHolder vh) {
        animator = ia;
        holder = vh;
    }

    @Override
    public void onAnimationEnd(final View view) {
        // Resets the view's horizontal offset before the holder leaves
        // removeAnimations.
        ViewCompat.setTranslationX(view, 0);
        animator.dispatchRemoveFinished(holder);
        animator.removeAnimations.remove(holder);
        // Called after the holder is removed from removeAnimations so the check sees the updated
        // set.
        animator.dispatchFinishedWhenDone();
    }

}
