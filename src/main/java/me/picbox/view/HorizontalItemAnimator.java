/*
 * Animates RecyclerView item additions and removals by sliding them horizontally. Added items
 * start one RecyclerView width to the right and slide to 0, and removed items slide out to that
 * width. Each running holder stays in addAnimations or removeAnimations until its listener reports
 * completion.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemAnimator extends BaseItemAnimator {

    public HorizontalItemAnimator(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void prepareAdd(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView, recyclerView.getWidth());
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // Cancelling first stops any earlier animation on the same view before this one's listener
        // is attached.
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view)
                .translationX(0)
                .setDuration(getAddDuration())
                .setListener(new SlideInListener(this, holder))
                .start();
        addAnimations.add(holder);
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view)
                .setDuration(getRemoveDuration())
                .translationX(recyclerView.getWidth())
                .setListener(new SlideOutListener(this, holder))
                .start();
        removeAnimations.add(holder);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Returning false reports that no change animation was scheduled.
        return false;
    }
}
