/*
 * Runnable that redraws its RippleView by calling invalidate when run.
 */
package me.picbox.view;

class RippleInvalidateRunnable implements Runnable {
    final RippleView rippleView;

    RippleInvalidateRunnable(RippleView view) {
        this.rippleView = view;
    }

    public void run() {
        this.rippleView.invalidate();
    }
}
