package me.picbox.view.swipeback;

/**
 * An activity that can be closed by swiping its content away from the left edge.
 */
public interface SwipeBackable {

    void setGestureEnabled(boolean enabled);

    SwipeBackLayout getSwipeBackLayout();

    /** Puts the swipe back into its starting state. */
    void resetSwipe();
}
