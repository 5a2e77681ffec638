/*
 * Turns each animated fraction into an angle, baseAngle plus fraction times angleRange, for the
 * progress bar's first ball, then redraws the bar; e.g. base 90, range 180, fraction 0.5 gives
 * 180.
 */
package me.picbox.view;

import com.nineoldandroids.animation.ValueAnimator;

class FirstBallUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TwoBallRotationProgressBar bar;

    FirstBallUpdateListener(TwoBallRotationProgressBar bar) {
        this.bar = bar;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        value = bar.baseAngle + value * bar.angleRange;
        bar.firstBall.setAngle(value);
        bar.invalidate();
    }
}
