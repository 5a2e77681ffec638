/*
 * Feeds pinch gestures into a TouchImageView. The view is in ZOOM state while the pinch lasts, and
 * each step scales the image about the gesture's focus point. When the pinch ends, a zoom that
 * overshot the allowed range is animated back to the nearest bound, centred on the view.
 */
package me.picbox.view;

import android.view.ScaleGestureDetector;

class ScaleListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView view;

    ScaleListener(TouchImageView view) {
        this.view = view;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(TouchState.ZOOM);
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        view.setState(TouchState.NONE);
        boolean animateToZoomBoundary = false;
        float targetZoom = view.normalizedScale;
        // E.g. with maxScale 3 and a pinch ending at 3.4, the target becomes 3 and a ZoomAnimation
        // is posted; inside the range nothing is posted.
        if (view.normalizedScale > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoomBoundary = true;
        } else if (view.normalizedScale < view.minScale) {
            targetZoom = view.minScale;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            view.postOnAnimationCompat(new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true));
        }
    }
}
