/*
 * Draws two filled circles in the theme's accent colour on a circular orbit around the view's
 * centre. Each circle's position and size come from the angle and scale held in its own
 * BallAnimationState. Two repeating value animators are created when the view is attached and
 * cancelled when it is detached. They deliver fractions to listeners built on this view, and
 * onDraw reads each state's angle and scale at draw time.
 */
package me.picbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import me.picbox.R;
import me.picbox.utils.ThemeUtils;

/**
 * Indeterminate progress: two balls circling the centre, the second trailing the first.
 */
public class TwoBallRotationProgressBar extends View {

    /** Each ball sweeps from baseAngle through angleRange degrees per cycle. */
    float baseAngle = -90f;
    float angleRange = 360f;

    final BallAnimationState firstBall = new BallAnimationState(this);
    final BallAnimationState secondBall = new BallAnimationState(this);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator firstAnimator;
    private ValueAnimator secondAnimator;

    public TwoBallRotationProgressBar(Context context) {
        this(context, null);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ThemeUtils.getThemeColor(context, R.attr.colorAccent));
        // The first state is drawn at the full ball radius and the second at 0.6 of it.
        firstBall.setScale(1f);
        secondBall.setScale(0.6f);
    }

    /**
     * Builds and immediately starts a linear 0-to-1 animator of 1200 ms that repeats without end.
     * The delay only postpones the first cycle, but because both animators share the same
     * duration, the 150 ms offset between them carries through every later repeat.
     */
    private ValueAnimator createAnimator(ValueAnimator.AnimatorUpdateListener listener, long delay) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstAnimator = createAnimator(new FirstBallUpdateListener(this), 0);
        secondAnimator = createAnimator(new SecondBallUpdateListener(this), 150);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animators are only created in onAttachedToWindow, so this relies on attach having
        // come first. Cancelling stops the updates that hold a reference back to this view.
        firstAnimator.cancel();
        secondAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ball radius is a fifth of the shorter half-side, and the orbit is shortened by one
        // radius so the ball stays inside the view. For a 100×60 view: cx=50, cy=30, radius 6,
        // orbit 24, so a ball's far edge reaches exactly 30 from the centre.
        float ballRadius = Math.min(cx, cy) / 5f;
        float orbit = Math.min(cx, cy) - ballRadius;
        drawBall(canvas, firstBall, cx, cy, orbit, ballRadius);
        drawBall(canvas, secondBall, cx, cy, orbit, ballRadius);
    }

    private void drawBall(Canvas canvas, BallAnimationState ball, float cx, float cy, float orbit, float radius) {
        // The angle is in degrees. Android's y axis points down, so increasing angles move
        // clockwise on screen and -90 is straight above the centre.
        double angle = Math.toRadians(ball.getAngle());
        canvas.drawCircle(cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)), radius * ball.getScale(), paint);
    }
}
