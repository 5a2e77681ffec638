/*
 * Same delta scheme as CenterScrollListener, used by resetScroll. Each update pans vertically by
 * the change since the previous value, so the pans sum to -scrollOffset.
 */
package me.picbox.custom.text;

import com.nineoldandroids.animation.ValueAnimator;

class ResetScrollListener implements ValueAnimator.AnimatorUpdateListener {
    final GraffitiImageView view;
    private float lastValue;
    ResetScrollListener(GraffitiImageView v) {
        view = v;
        lastValue = 0;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();
        view.panBy(0,value - lastValue);
        lastValue = value;
    }
}
