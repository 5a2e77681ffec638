/*
 * Holds the per-frame animation values for one ball of a TwoBallRotationProgressBar: horizontal
 * offset, scale factor and rotation angle. The progress bar passed in is kept in a package-visible
 * field.
 */
package me.picbox.view;

/**
 * 动画模型属性
 */
public class BallAnimationState {
    private float translationX;
    private float scale;
    private int angle;

    final TwoBallRotationProgressBar progressBar;

    public BallAnimationState(TwoBallRotationProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    /**
     * The float is truncated toward zero when stored, so 45.9 becomes 45 and -3.7 becomes -3.
     */
    public void setAngle(float angle) {
        this.angle = (int) angle;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getAngle() {
        return angle;
    }
}
