package me.picbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A background that fills itself with the theme's background colour in a circle growing from a
 * start point until it covers the view. The state listener hears STATE_FILL_STARTED when the
 * circle starts and STATE_FINISHED when the view is filled.
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private static final int FILL_TIME = 400;

    private int state = STATE_NOT_STARTED;
    private Paint fillPaint;
    private int currentRadius;
    private ObjectAnimator revealAnimator;
    private int startLocationX;
    private int startLocationY;
    private PageChangeListener onStateChangeListener;

    public RevealBackgroundView(Context context) {
        super(context);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            fillPaint.setColor(a.getColor(0, Color.WHITE));
        } finally {
            a.recycle();
        }
    }

    public void setOnStateChangeListener(PageChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /** Starts the reveal from the point {x, y} of the array. */
    public void startReveal(int[] startLocation) {
        startReveal(startLocation[0], startLocation[1]);
    }

    public void startReveal(int x, int y) {
        changeState(STATE_FILL_STARTED);
        startLocationX = x;
        startLocationY = y;
        revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, getWidth() + getHeight());
        revealAnimator.setDuration(FILL_TIME);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new RevealAnimatorListener(this));
        revealAnimator.start();
    }

    /** Shows the view filled at once, as at the end of a reveal. */
    public void showRevealed() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    void changeState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (onStateChangeListener != null) {
            onStateChangeListener.onPageSelected(state);
        }
    }

    /** Animated by the reveal. */
    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        invalidate();
    }

    public int getCurrentRadius() {
        return currentRadius;
    }
}
