/*
 * Sets the second ball's angle to baseAngle plus the animated fraction times angleRange; unlike
 * the first ball's listener, it does not invalidate the bar.
 */
package me.picbox.view;

import com.nineoldandroids.animation.ValueAnimator;

class SecondBallUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TwoBallRotationProgressBar bar;

    SecondBallUpdateListener(TwoBallRotationProgressBar bar) {
        this.bar = bar;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        value = bar.baseAngle + value * bar.angleRange;
        bar.secondBall.setAngle(value);
    }
}
