/*
 * Shifts a TouchImageView's image horizontally by the change in the animated value since the last
 * update, e.g. 0, 40, 100 moves 40 then 60, resetting normalizedScale to 1 each step.
 */
package me.picbox.view;

import com.nineoldandroids.animation.ValueAnimator;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TouchImageView view;

    private float lastValue;

    TranslateUpdateListener(TouchImageView view) {
        this.view = view;
        lastValue = 0f;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.matrix.postTranslate(value - lastValue, 0);
        view.normalizedScale = 1f;
        view.fixTrans();
        view.setImageMatrix(view.matrix);
        lastValue = value;
    }
}
