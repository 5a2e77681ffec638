/*
 * Animates RecyclerView item additions and removals by sliding them vertically by one item height.
 * An added item starts one decorated height above its slot and slides down to 0, and a removed
 * item slides up by its own height. Holders stay in addAnimations or removeAnimations until their
 * listeners report completion.
 */
package me.picbox.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalItemAnimator extends BaseItemAnimator {

    /**
     * Last measured decorated height, overwritten by whichever add or remove measured most
     * recently.
     */
    float itemHeight;

    public VerticalItemAnimator(RecyclerView recyclerView) {
        super(recyclerView);
    }

    private void saveItemHeight(RecyclerView.ViewHolder holder) {
        itemHeight = recyclerView.getLayoutManager().getDecoratedMeasuredHeight(holder.itemView);
    }

    @Override
    protected void prepareAdd(RecyclerView.ViewHolder holder) {
        saveItemHeight(holder);
        ViewCompat.setTranslationY(holder.itemView, -itemHeight);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // Cancelling first clears any earlier animation on the same view.
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view)
                .translationY(0)
                .setDuration(getAddDuration())
                .setListener(new VerticalSlideInListener(this, holder))
                .start();
        addAnimations.add(holder);
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // Measured again here because prepareAdd may have stored another item's height.
        saveItemHeight(holder);
        ViewCompat.animate(view).cancel();
        ViewCompat.animate(view)
                .setDuration(getRemoveDuration())
                .translationY(-itemHeight)
                .setListener(new VerticalSlideOutListener(this, holder))
                .start();
        removeAnimations.add(holder);
    }
}
