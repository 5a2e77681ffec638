/*
 * Gesture handler for a RippleView. It claims single taps and turns a long press into a ripple
 * followed by a click event.
 */
package me.picbox.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RippleView rippleView;

    RippleGestureListener(RippleView view) {
        this.rippleView = view;
    }

    /**
     * Returning true marks the tap as handled by the gesture detector.
     */
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // The ripple is started from the long-press event before the click event is sent with
        // true.
        this.rippleView.animateRipple(event);
        this.rippleView.sendClickEvent(true);
    }
}
