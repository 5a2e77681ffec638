/*
 * Wraps an activity's content view in a FrameLayout that a ViewDragHelper lets the user drag to
 * the right from the left edge. attachToActivity must run before any drag, because DragCallback
 * captures only contentView and contentView stays null until then. During a drag, DragCallback
 * clamps the content to the range 0 to width plus overscroll and records scrollPercent and
 * contentLeft. onLayout reapplies contentLeft, and drawChild paints a scrim over the uncovered
 * strip. computeScroll keeps settle animations running frame by frame. Once scrollPercent reaches
 * 1, the activity finishes.
 */
package me.picbox.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets it be dragged to the right from the left edge. Released
 * past a third of its width (or flung right), the content slides out and the activity finishes;
 * otherwise it slides back. A scrim darkens the uncovered part while dragging.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Used only for a release with zero horizontal velocity. Example: width 1080 and overscroll 30
     * give a divisor of 1110, so the content slides out when released past 333 px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * The slide-out end point lies this far past the content's right edge, and scrollPercent
     * reaches exactly 1 there. At density 3 this is 30 px.
     */
    private static final int OVERSCROLL_DISTANCE_DP = 10;
    /**
     * Given in dp per second and scaled by density before being passed to the helper. At density 3
     * this is 1200 px/s.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;
    /**
     * Scrim alpha at the start of a drag, which is 153 of 255. It falls linearly to 0 as
     * scrollPercent approaches 1.
     */
    private static final int SCRIM_ALPHA = 0x99;

    private final ViewDragHelper dragHelper;
    private final int overscrollDistance;
    private Activity activity;
    private View contentView;
    /**
     * Checked by both touch methods. When false, this layout neither intercepts nor consumes
     * touches, so children get them all.
     */
    private boolean enable = true;
    /**
     * Stays between 0 and 1 because the horizontal clamp keeps left between 0 and width plus
     * overscroll.
     */
    private float scrollPercent;
    /**
     * The last dragged left offset. onLayout reapplies it so that a layout pass during a drag does
     * not snap the content back to 0.
     */
    private int contentLeft;
    private boolean inLayout;

    public SwipeBackLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates, so density 2.625 gives 26 px.
        overscrollDistance = (int) (OVERSCROLL_DISTANCE_DP * density);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only touches starting at the left edge are tracked, and tryCaptureView accepts nothing
        // else.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY_DP * density);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * Moves the activity's content (the decor view's child) into this layout and puts this layout
     * in its place. The content takes the theme's window background.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // A resource id of 0 means the attribute is not a resource reference; in that case the
        // content keeps its own background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, because a view that still has a parent
        // cannot be added to another. This layout then takes the child's place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /** Slides the content out to the right; the activity finishes when it is gone. */
    public void scrollToFinishActivity() {
        if (contentView == null) {
            return;
        }
        // The target is the same end point the drag clamps to, so reaching it sets scrollPercent
        // to 1 and finishes the activity in onViewPositionChanged.
        dragHelper.smoothSlideViewTo(contentView, contentView.getWidth() + overscrollDistance, 0);
        // Starts the draw cycle that calls computeScroll, which advances the slide.
        invalidate();
    }

    /** Stops any slide and puts the content back in place. */
    public void reset() {
        // Stops any running settle before the fields are zeroed, so no later frame moves the
        // content again.
        dragHelper.abort();
        scrollPercent = 0;
        contentLeft = 0;
        if (contentView != null && contentView.getLeft() != 0) {
            // Offsetting by minus the current left puts the content back at 0 without a layout
            // pass.
            contentView.offsetLeftAndRight(-contentView.getLeft());
        }
        // Lays the content out again, and with contentLeft now 0 onLayout leaves it at the
        // parent's position.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        try {
            // Returns true once the helper starts a drag; from then on the gesture goes to
            // onTouchEvent instead of to the children.
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            // ViewDragHelper can lose track of a pointer; the event is then left to the children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, even for events that the
        // helper ignores.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts the content back at left 0, so a non-zero contentLeft is applied
        // again afterwards. While inLayout is set, the requestLayout override drops requests, so
        // this repositioning does not schedule another layout pass.
        inLayout = true;
        super.onLayout(changed, left, top, right, bottom);
        if (contentView != null && contentLeft != 0) {
            contentView.layout(contentLeft, contentView.getTop(),
                    contentLeft + contentView.getMeasuredWidth(), contentView.getBottom());
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The scrim is drawn after the content and clipped to the strip left of the content's left
        // edge, which is the uncovered part. alpha << 24 gives black with that alpha. Example:
        // scrollPercent 0.5 gives 153 × 0.5 = 76.
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            int alpha = (int) (SCRIM_ALPHA * (1 - scrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a settle is still moving; posting an invalidate
        // brings computeScroll back on the next frame.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Any edge touch makes the activity translucent, even when the touched view is not the
            // content, so the activity below can show during the drag.
            boolean edgeTouched = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edgeTouched && activity != null) {
                SwipeBackUtils.convertActivityToTranslucent(activity);
            }
            return edgeTouched && view == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range above zero lets the helper treat the content as horizontally draggable, so
            // it can take over a drag that began on a clickable child.
            return 1;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Example: left 555, width 1080 and overscroll 30 give 555 / 1110 = 0.5.
            scrollPercent = Math.abs((float) left / (contentView.getWidth() + overscrollDistance));
            contentLeft = left;
            invalidate();
            // The isFinishing check keeps finish to a single call. Passing 0 and 0 to
            // overridePendingTransition drops the closing animation, since the content has already
            // slid away.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling slides the content out and a leftward one slides it back.
            // ViewDragHelper reports speeds below its minimum velocity as 0, and only then does
            // the threshold decide. Example: releasing at 400 of 1110 gives 0.36, so the content
            // slides out.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD)
                    ? releasedChild.getWidth() + overscrollDistance : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example: with width 1080 and overscroll 30, a left of -50 becomes 0 and a left of
            // 1200 becomes 1110.
            return Math.min(child.getWidth() + overscrollDistance, Math.max(left, 0));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Holds the content on its own row, so a diagonal drag only moves it sideways.
            return 0;
        }
    }
}
