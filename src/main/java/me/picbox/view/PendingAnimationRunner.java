/*
 * Starts each queued move of a BaseItemAnimator with its recorded holder and positions, then
 * empties the queue so a later run does not start them again.
 */
package me.picbox.view;

class PendingAnimationRunner implements Runnable {
    final BaseItemAnimator animator;

    PendingAnimationRunner(BaseItemAnimator ia) {
        animator = ia;
    }

    public void run() {
        for (ItemChangeInfo changeInfo : ((BaseItemAnimator) animator).pendingMoves) {
            animator.animateMoveImpl(changeInfo.holder, changeInfo.fromX, changeInfo.fromY, changeInfo.toX,
                    changeInfo.toY);
        }
        ((BaseItemAnimator) animator).pendingMoves.clear();
    }

}
