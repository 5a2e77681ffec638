/*
 * Animates a TouchImageView's zoom to a target scale over 500 ms while moving the chosen focus
 * point toward the view centre. Each run eases progress with accelerate-decelerate interpolation
 * and scales by the ratio needed to reach the interpolated zoom. It then translates so the focus
 * point sits on its interpolated screen position. The run reposts itself until progress reaches 1,
 * then the state returns to NONE.
 */
package me.picbox.view;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable {

    private static final float ZOOM_DURATION_MS = 500f;

    final TouchImageView view;

    private float startScale;

    private float endScale;

    private float focusX;

    private float focusY;

    private PointF startPoint;

    private PointF endPoint;

    private boolean stretchToFit;

    private long startTime;

    private AccelerateDecelerateInterpolator interpolator;

    ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchToFit) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();
        view.setState(TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startScale = view.normalizedScale;
        this.endScale = targetZoom;
        this.stretchToFit = stretchToFit;
        // The focus is kept in bitmap coordinates so it names the same image point as the scale
        // changes.
        PointF focusPoint = view.transformCoordTouchToBitmap(focusX, focusY, false);
        this.focusX = focusPoint.x;
        this.focusY = focusPoint.y;
        startPoint = view.transformCoordBitmapToTouch(this.focusX, this.focusY);
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    private float interpolate() {
        long currTime = System.currentTimeMillis();
        // Elapsed fraction capped at 1, e.g. 250 ms in gives 0.5 and 700 ms gives 1.
        float elapsed = (currTime - startTime) / ZOOM_DURATION_MS;
        elapsed = Math.min(1f, elapsed);
        return interpolator.getInterpolation(elapsed);
    }

    private void applyTranslation(float t) {
        float targetX = startPoint.x + t * (endPoint.x - startPoint.x);
        float targetY = startPoint.y + t * (endPoint.y - startPoint.y);
        PointF thisPoint = view.transformCoordBitmapToTouch(focusX, focusY);
        view.matrix.postTranslate(targetX - thisPoint.x, targetY - thisPoint.y);
    }

    private double computeScale(float t) {
        double targetZoom = startScale + t * (endScale - startScale);
        // Returns the interpolated zoom divided by the current one; e.g. start 1, end 3, t 0.5
        // wants 2, so at a current 1.5 it returns 1.333.
        return targetZoom / view.normalizedScale;
    }

    public void run() {
        float t = interpolate();
        double scale = computeScale(t);
        view.scaleImage(scale, focusX, focusY, stretchToFit);
        applyTranslation(t);
        view.fixScaleTrans();
        view.setImageMatrix(view.matrix);
        if (view.matrixChangedListener != null)
            view.matrixChangedListener.onMatrixChanged();
        // Reposting continues until the eased progress reaches 1; the final frame restores NONE.
        if (t < 1f) {
            view.postOnAnimationCompat(this);
        } else {
            view.setState(TouchState.NONE);
        }
    }

}
