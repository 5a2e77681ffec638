/*
 * A gesture detector sees every touch, including those headed for children, and decides when a
 * ripple starts. createAnimation then records the touch point and the larger side of the view as
 * the final radius. Each draw after that paints one frame over the children and posts the next
 * invalidate after FRAME_RATE ms, with timer counting frames. When the ripple ends, the completion
 * listener is called and the state is reset for the next touch.
 */
package me.picbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

/**
 * A layout that draws a fading circle growing from the touch point over its children when tapped
 * or long-pressed, and passes the (long) click on to an AdapterView parent.
 */
public class RippleView extends RelativeLayout {

    /**
     * Frame interval in ms; 400 / 10 gives 40 frames per ripple.
     */
    private static final int FRAME_RATE = 10;
    private static final int RIPPLE_DURATION = 400;
    /**
     * Starting alpha, out of 255; it fades towards 0 by the last frame.
     */
    private static final int RIPPLE_ALPHA = 90;

    private final Handler canvasHandler = new Handler();
    private final Runnable invalidateRunnable = new RippleInvalidateRunnable(this);
    private Paint paint;
    private GestureDetector gestureDetector;
    private RippleCompleteListener onCompletionListener;

    private int viewWidth;
    private int viewHeight;
    private float radiusMax;
    private boolean animationRunning;
    private int timer;
    /**
     * There is no ripple point until the first touch.
     */
    private float x = -1;
    private float y = -1;

    public RippleView(Context context) {
        super(context);
        init(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // A layout skips its own drawing unless this is cleared, and the ripple needs draw to run.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(RIPPLE_ALPHA);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        // Being clickable makes the view receive the whole touch sequence.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(RippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void draw(Canvas canvas) {
        // The circle is drawn after super so that it lies over the children.
        super.draw(canvas);
        if (!animationRunning) {
            return;
        }
        // Frame 20 gives progress 0.5, which means a radius of half radiusMax and an alpha of 90 -
        // 45 = 45.
        float progress = ((float) timer * FRAME_RATE) / RIPPLE_DURATION;
        if (progress >= 1f) {
            // This is reached at frame 40; the extra invalidate redraws the view without the
            // circle.
            animationRunning = false;
            timer = 0;
            invalidate();
            if (onCompletionListener != null) {
                onCompletionListener.onRippleComplete(this);
            }
            return;
        }
        // The next frame is posted before this one paints. Progress counts frames drawn, not time
        // passed, so slow draws lengthen the ripple.
        canvasHandler.postDelayed(invalidateRunnable, FRAME_RATE);
        paint.setAlpha((int) (RIPPLE_ALPHA - RIPPLE_ALPHA * progress));
        canvas.drawCircle(x, y, radiusMax * progress, paint);
        timer++;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void animateRipple(MotionEvent event) {
        createAnimation(event.getX(), event.getY());
    }

    public void animateRipple(float x, float y) {
        createAnimation(x, y);
    }

    private void createAnimation(float x, float y) {
        // A touch during a running ripple, or while the view is disabled, starts nothing.
        if (isEnabled() && !animationRunning) {
            radiusMax = Math.max(viewWidth, viewHeight);
            this.x = x;
            this.y = y;
            animationRunning = true;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            animateRipple(event);
            sendClickEvent(false);
        }
        // super still handles the pressed state and clicks of this view.
        return super.onTouchEvent(event);
    }

    /** Sees the touches meant for the children too, so that they ripple as well. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        // super decides whether to intercept, so children still receive the touch.
        return super.onInterceptTouchEvent(event);
    }

    /** Passes a click or long click on this item to the AdapterView holding it. */
    void sendClickEvent(boolean isLongClick) {
        if (getParent() instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) getParent();
            // Position and id come from the AdapterView. A click or long click is sent only when
            // the matching listener is set.
            int position = adapterView.getPositionForView(this);
            long id = adapterView.getItemIdAtPosition(position);
            if (isLongClick) {
                if (adapterView.getOnItemLongClickListener() != null) {
                    adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, this, position, id);
                }
            } else if (adapterView.getOnItemClickListener() != null) {
                adapterView.getOnItemClickListener().onItemClick(adapterView, this, position, id);
            }
        }
    }
}
