/*
 * Runs a fling of a TouchImageView's image. The constructor sets FLING and starts a scroller at
 * the matrix's current translation. Each run applies the scroller's step as a translation and
 * reposts itself until the scroller finishes.
 */
package me.picbox.view;

import android.graphics.Matrix;

class FlingRunnable implements Runnable {

    final TouchImageView view;

    ScrollerCompat scroller;

    int lastX;

    int lastY;

    FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        view.setState(TouchState.FLING);
        scroller = new ScrollerCompat(view, view.context);
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        // A wider image may travel from flush-right to flush-left; e.g. view 500, image 800 gives
        // -300 to 0. A narrower image is pinned at its start.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;
        } else {
            maxX = minX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            maxY = minY = startY;
        }

        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

        lastX = startX;
        lastY = startY;
    }

    public void cancelFling() {
        if (scroller != null) {
            view.setState(TouchState.NONE);
            scroller.forceFinished(true);
        }
    }


    public void run() {
        if (view.matrixChangedListener != null) {
            view.matrixChangedListener.onMatrixChanged();
        }
        // Once the scroller is finished it is cleared and the run is not posted again.
        if (scroller.isFinished()) {
            scroller = null;
        } else if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            // Matrix translation is relative, so only the change since the previous frame is
            // posted.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            view.matrix.postTranslate(transX, transY);
            view.fixTrans();
            view.setImageMatrix(view.matrix);
            view.postOnAnimationCompat(this);
        }
    }

}
