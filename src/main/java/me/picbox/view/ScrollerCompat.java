/*
 * Wraps either a Scroller or an OverScroller behind one set of fling methods, choosing which from
 * the platform API level once in the constructor. Every method then forwards to the one that was
 * created, so only one of the two scroller fields is ever non-null.
 */
package me.picbox.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(9)
class ScrollerCompat {

    Scroller scroller;

    OverScroller overScroller;

    /**
     * True below API level 9, where OverScroller is unavailable; each method tests this flag to
     * reach the live scroller.
     */
    boolean useLegacyScroller;

    final TouchImageView view;

    public ScrollerCompat(TouchImageView view, Context context) {
        this.view = view;
        int version = Build.VERSION.SDK_INT;
        if (version < 9) {
            useLegacyScroller = true;
            scroller = new Scroller(context);
        } else {
            useLegacyScroller = false;
            overScroller = new OverScroller(context);
        }

    }

    /**
     * The bounds clamp where the fling can end; an equal min and max pin that axis.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        if (useLegacyScroller)
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        else
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void forceFinished(boolean finished) {
        if (useLegacyScroller)
            scroller.forceFinished(finished);
        else
            overScroller.forceFinished(finished);
    }

    public boolean isFinished() {
        if (useLegacyScroller)
            return scroller.isFinished();
        else
            return overScroller.isFinished();
    }

    /**
     * Advances the animation to the current time and returns true while it is still running;
     * FlingRunnable reads getCurrentX and getCurrentY after this call.
     */
    public boolean computeScrollOffset() {
        if (useLegacyScroller) {
            return scroller.computeScrollOffset();
        } else {
            return overScroller.computeScrollOffset();
        }
    }

    public int getCurrentX() {
        if (useLegacyScroller)
            return scroller.getCurrX();
        else
            return overScroller.getCurrX();
    }

    public int getCurrentY() {
        if (useLegacyScroller)
            return scroller.getCurrY();
        else
            return overScroller.getCurrY();
    }

}
