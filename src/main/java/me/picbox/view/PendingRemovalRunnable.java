/*
 * Works directly on a BaseItemAnimator's package-visible pendingRemovals list and its
 * animateRemoveImpl method.
 */
package me.picbox.view;

import android.support.v7.widget.RecyclerView;

// Runs the queued removal animations, then clears the queue
class PendingRemovalRunnable implements Runnable {
    final BaseItemAnimator animator;

    PendingRemovalRunnable(BaseItemAnimator baseItemAnimator) {
        this.animator = baseItemAnimator;

    }
    public void run() {
        // Elements are read as Object and each is cast to ViewHolder.
        for (Object obj : this.animator.pendingRemovals) {
            this.animator.animateRemoveImpl((RecyclerView.ViewHolder) obj);
        }
        // Clearing after the loop, not inside it, avoids changing the list while it is being
        // iterated.
        this.animator.pendingRemovals.clear();
    }
}
