/*
 * Routes gestures detected on a TouchImageView. Taps and double taps go to the view's
 * doubleTapListener when one is set, and a single tap otherwise performs a click. A long press
 * performs a long click, and a fling starts a FlingRunnable.
 */
package me.picbox.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final TouchImageView view;

    GestureListener(TouchImageView view) {
        this.view = view;
    }

    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        return view.doubleTapListener != null ? view.doubleTapListener.onDoubleTap(e) : consumed;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        boolean consumed = false;
        return view.doubleTapListener != null ? view.doubleTapListener.onDoubleTapEvent(e) : consumed;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any running fling is stopped before a new one replaces it, so two flings do not both
        // move the matrix.
        if (view.fling != null) {
            view.fling.cancelFling();
        }
        view.fling = new FlingRunnable(view, (int) velocityX, (int) velocityY);
        view.postOnAnimationCompat(view.fling);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.doubleTapListener != null ? view.doubleTapListener.onSingleTapConfirmed(e) : view.performClick();
    }
}
