/*
 * Scrolls the SlidingContainer to the content view's top padding, with the horizontal scroll at
 * zero.
 */
package me.picbox.view;

class ScrollToTopRunnable implements Runnable {
    final SlidingContainer scrollHost;

    ScrollToTopRunnable(SlidingContainer container) {
        this.scrollHost = container;
    }

    public void run() {
        this.scrollHost.scrollTo(0, this.scrollHost.contentView.getPaddingTop());
    }
}
