/*
 * Turns the animator's running value into vertical pans. Each update pans by the change since the
 * previous value, so the pans sum to the final value; for example, 0 then 10 then 25 pans 10, then
 * 15.
 */
package me.picbox.custom.text;

import com.nineoldandroids.animation.ValueAnimator;

class CenterScrollListener implements ValueAnimator.AnimatorUpdateListener {
    final GraffitiImageView view;
    private float lastValue;
    CenterScrollListener(GraffitiImageView v) {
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
