/*
 * Handles raw touches on a TouchImageView. Every event goes to the scale and gesture detectors
 * first. Unless a zoom is running, single-finger drags then move the matrix within limits the view
 * computes. Finally the matrix is applied and the view's own touch and matrix listeners are
 * notified.
 */
package me.picbox.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    final TouchImageView view;

    private PointF lastTouch;

    TouchListener(TouchImageView view) {
        this.view = view;
        lastTouch = new PointF();
    }

    public boolean onTouch(View v, MotionEvent event) {

        // Both detectors see every event, including the ones ignored below, so pinch tracking
        // and taps, double taps and flings stay in step.
        view.touchDetector.onTouchEvent(event);
        view.gestureDetector.onTouchEvent(event);

        PointF curr = new PointF(event.getX(), event.getY());

        // ZOOM and ANIMATE_ZOOM skip dragging, so a pinch or zoom animation is never mixed with a
        // drag.
        if (view.state == TouchState.NONE
                || view.state == TouchState.DRAG
                || view.state == TouchState.FLING) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // A new touch stops any fling, so a finger catches a moving image.
                    lastTouch.set(curr);
                    if (view.fling != null) {
                        view.fling.cancelFling();
                    }
                    view.setState(TouchState.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (view.state == TouchState.DRAG) {
                        // Deltas are measured from the previous move event, not the first touch,
                        // and each axis is clamped by getFixDragTrans.
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.getImageWidth());
                        float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.getImageHeight());
                        view.matrix.postTranslate(fixTransX, fixTransY);
                        view.fixTrans();
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    view.setState(TouchState.NONE);
                    break;
            }
        }

        view.setImageMatrix(view.matrix);

        if (view.userTouchListener != null) {
            view.userTouchListener.onTouch(v, event);
        }

        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }

        // Always consumes the event so later events of the same gesture keep arriving.
        return true;
    }
}
