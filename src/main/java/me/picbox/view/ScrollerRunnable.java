/*
 * Drives the container's smoothScroller one step per run. It advances the scroller, scrolls to its
 * current Y and reposts itself until the scroller reports finished.
 */
package me.picbox.view;

class ScrollerRunnable implements Runnable {
    final SlidingContainer scroller;

    ScrollerRunnable(SlidingContainer container) {
        this.scroller = container;
    }

    public void run() {
        // This must run first so getCurrY reflects the time elapsed.
        this.scroller.smoothScroller.computeScrollOffset();
        this.scroller.scrollTo(0, this.scroller.smoothScroller.getCurrY());
        if (!this.scroller.smoothScroller.isFinished()) {
            this.scroller.post(this);
        }
    }
}
