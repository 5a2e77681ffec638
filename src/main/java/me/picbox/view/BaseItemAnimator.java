/*
 * RecyclerView calls animateRemove, animateMove and animateAdd for each changed item. Each of
 * these ends any animation of that holder and queues it. runPendingAnimations then starts the
 * batch, posting moves on the RecyclerView after the remove duration, and additions after the
 * remove plus move durations. endAnimation and endAnimations cut queued items short, dispatch
 * their finish at once and put views back at translation 0. isRunning checks the three queues and
 * the three in-flight lists, and the RecyclerView is told all animations are done only when every
 * one of them is empty.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator base: queues removals, moves and additions until runPendingAnimations, then runs
 * the removals at once, the moves after the removals and the additions after both. Subclasses
 * give the add and remove animations; moves slide the item from its old place to its new one.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    protected RecyclerView recyclerView;

    /**
     * Filled by the animate calls and emptied by runPendingAnimations or the end methods.
     */
    List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<RecyclerView.ViewHolder>();
    List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<RecyclerView.ViewHolder>();
    List<ItemChangeInfo> pendingMoves = new ArrayList<ItemChangeInfo>();

    /**
     * Holders whose animation is in flight; animateMoveImpl adds to moveAnimations.
     */
    List<RecyclerView.ViewHolder> addAnimations = new ArrayList<RecyclerView.ViewHolder>();
    List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<RecyclerView.ViewHolder>();
    List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<RecyclerView.ViewHolder>();

    public BaseItemAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Puts the view where its add animation starts. */
    protected abstract void prepareAdd(RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending first cancels any running animation and clears any queued entry for the holder,
        // so it is never queued twice.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // prepareAdd runs now so the view is already in its start state when first drawn, before
        // its add animation begins.
        prepareAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // A view still sliding from an earlier move is shown at its layout position plus
        // translation. For example, an old left of 100 with translation -30 makes the move start
        // from 70.
        fromX += (int) ViewCompat.getTranslationX(view);
        fromY += (int) ViewCompat.getTranslationY(view);
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            // With no distance, the move finishes at once, and false tells the RecyclerView there
            // is nothing to run for this holder.
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is drawn at its old place until the move animation brings it back to 0.
        if (deltaX != 0) {
            // A move from x 0 to x 200 gives translation -200, so the view still appears at 0.
            ViewCompat.setTranslationX(view, -deltaX);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, -deltaY);
        }
        pendingMoves.add(new ItemChangeInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    protected void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            // Only the axes that move are animated back to 0. The duration and listener set below
            // apply to the same view animator.
            ViewCompat.animate(view).translationX(0);
        }
        if (deltaY != 0) {
            ViewCompat.animate(view).translationY(0);
        }
        moveAnimations.add(holder);
        ViewCompat.animate(view)
                .setDuration(getMoveDuration())
                .setListener(new RemoveAnimationListener(this, deltaX, deltaY, holder))
                .start();
    }

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending) {
            return;
        }
        // Removals start now. Moves wait one remove duration, so that removals have cleared their
        // space first.
        new PendingRemovalRunnable(this).run();
        if (movesPending) {
            Runnable moves = new PendingAnimationRunner(this);
            if (removalsPending) {
                ViewCompat.postOnAnimationDelayed(recyclerView, moves, getRemoveDuration());
            } else {
                moves.run();
            }
        }
        if (additionsPending) {
            // The list is copied and cleared so that additions queued while this runnable waits
            // belong to the next batch and are not run twice.
            final List<RecyclerView.ViewHolder> additions = new ArrayList<RecyclerView.ViewHolder>(pendingAdditions);
            pendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : additions) {
                        animateAddImpl(holder);
                    }
                }
            };
            // With a remove duration of 120 ms and a move duration of 250 ms, both pending,
            // additions start after 370 ms; with neither pending, they start at once.
            long delay = (removalsPending ? getRemoveDuration() : 0) + (movesPending ? getMoveDuration() : 0);
            if (delay > 0) {
                ViewCompat.postOnAnimationDelayed(recyclerView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ViewCompat.animate(view).cancel();
        // The loop runs backwards so that removing by index skips no entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                // The queued move is dropped unplayed, so the view jumps straight to its layout
                // position.
                ViewCompat.setTranslationX(view, 0);
                ViewCompat.setTranslationY(view, 0);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        if (pendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setTranslationY(view, 0);
            dispatchAddFinished(item);
        }
        // Reports that everything finished if nothing is left queued or running.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            ItemChangeInfo move = pendingMoves.remove(i);
            ViewCompat.setTranslationX(move.holder.itemView, 0);
            ViewCompat.setTranslationY(move.holder.itemView, 0);
            dispatchMoveFinished(move.holder);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemovals.remove(i));
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdditions.remove(i);
            ViewCompat.setTranslationX(holder.itemView, 0);
            ViewCompat.setTranslationY(holder.itemView, 0);
            dispatchAddFinished(holder);
        }
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            // Cancelling can end an animation whose listener shortens the list, so the index is
            // checked again.
            if (i < holders.size()) {
                ViewCompat.animate(holders.get(i).itemView).cancel();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // True while any holder is queued or animating.
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !addAnimations.isEmpty() || !removeAnimations.isEmpty() || !moveAnimations.isEmpty();
    }

    /** Tells the RecyclerView that all animations are over, once nothing is left running. */
    protected void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
