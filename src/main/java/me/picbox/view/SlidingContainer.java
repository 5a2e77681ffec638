package me.picbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Frame that scrolls its content vertically: it starts with the content's top padding scrolled out
 * of view and can glide to any offset.
 */
public class SlidingContainer extends FrameLayout {

    View contentView;
    final Scroller smoothScroller;

    public SlidingContainer(Context context) {
        this(context, null);
    }

    public SlidingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        smoothScroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        if (contentView != null) {
            post(new ScrollToTopRunnable(this));
        }
    }

    public void smoothScrollTo(int y) {
        smoothScroller.startScroll(0, getScrollY(), 0, y - getScrollY());
        post(new ScrollerRunnable(this));
    }
}
