/*
 * Every change to where the image lies goes through one Matrix, set as the image matrix.
 * normalizedScale tracks the zoom against the fitted size matchViewWidth by matchViewHeight.
 * onMeasure sets viewWidth and viewHeight and calls fitImageToView. Each image setter first
 * snapshots the matrix and sizes, so that once the image has been drawn, fitting keeps the zoom
 * and the visible centre. scaleImage and setZoom change the matrix, then clamp its translation
 * with fixTrans or fixScaleTrans. matrixValues is a shared scratch array that most helpers
 * overwrite.
 */
package me.picbox.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that can be dragged, flung and pinch-zoomed between a minimum and a maximum zoom
 * (1 = the image fitted by its scale type). The touch handling lives in the helpers beside it:
 * TouchListener (drags), ScaleListener (pinches), GestureListener (flings and taps),
 * FlingRunnable, ZoomAnimation and ScrollerCompat.
 */
public class TouchImageView extends ImageView {

    /** While pinching, the zoom may go this far past the limits before it springs back. */
    private static final float SUPER_MIN_MULTIPLIER = .75f;
    /**
     * With the default limits of 1 and 3, a pinch may reach 0.75 to 3.75.
     */
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    Context context;

    /**
     * prevMatrix is the snapshot taken before the image or size changes; fitImageToView reads its
     * translation.
     */
    Matrix matrix;
    Matrix prevMatrix;
    /**
     * Nine matrix values, reused by most methods, so values read into it before calling another
     * helper may be overwritten.
     */
    float[] matrixValues;

    /** The zoom relative to the fitted image. */
    float normalizedScale;
    /**
     * These limits are in zoom units; the super values are recomputed by setMinZoom and
     * setMaxZoom.
     */
    float minScale;
    float maxScale;
    float superMinScale;
    float superMaxScale;

    TouchState state;
    FlingRunnable fling;

    /**
     * The measured size comes from onMeasure; the prev fields hold the size at the last snapshot.
     */
    int viewWidth;
    int viewHeight;
    int prevViewWidth;
    int prevViewHeight;

    /** Size of the fitted image at zoom 1. */
    float matchViewWidth;
    float matchViewHeight;
    /**
     * The fitted size at the last snapshot, used to keep the visible point across a resize.
     */
    float prevMatchViewWidth;
    float prevMatchViewHeight;

    ScaleGestureDetector touchDetector;
    GestureDetector gestureDetector;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    /**
     * Stored here, because setOnTouchListener does not replace the internal TouchListener.
     */
    View.OnTouchListener userTouchListener;
    OnMatrixChangedListener matrixChangedListener;

    /**
     * The fit used at zoom 1; the ImageView itself always runs with MATRIX.
     */
    private ScaleType scaleType;
    /**
     * Once true, fitImageToView keeps the current zoom instead of refitting from scratch.
     */
    private boolean imageRenderedAtLeastOnce;
    /**
     * Stays false until the first onDraw; until then, setZoom only stores its arguments.
     */
    private boolean onDrawReady;
    /** A zoom asked for before the first draw, applied when the view first draws. */
    private SavedState delayedZoomVariables;

    public TouchImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sharedConstructing(context);
    }

    private void sharedConstructing(Context context) {
        super.setClickable(true);
        this.context = context;
        touchDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        matrix = new Matrix();
        prevMatrix = new Matrix();
        matrixValues = new float[9];
        normalizedScale = 1;
        // A scale type the layout gave during the ImageView constructor already reached the
        // overridden setScaleType, which set this field; FIT_CENTER applies only when none was
        // given.
        if (scaleType == null) {
            scaleType = ScaleType.FIT_CENTER;
        }
        minScale = 1;
        maxScale = 3;
        // With the defaults, this gives 0.75 and 3.75.
        superMinScale = SUPER_MIN_MULTIPLIER * minScale;
        superMaxScale = SUPER_MAX_MULTIPLIER * maxScale;
        setImageMatrix(matrix);
        // Goes through the override, which passes MATRIX to the ImageView and leaves the field
        // alone.
        setScaleType(ScaleType.MATRIX);
        setState(TouchState.NONE);
        onDrawReady = false;
        // super is called because the overridden setter only stores the caller's listener.
        super.setOnTouchListener(new TouchListener(this));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        userTouchListener = l;
    }

    public void setOnMatrixChangedListener(OnMatrixChangedListener l) {
        matrixChangedListener = l;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener l) {
        doubleTapListener = l;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The snapshot is taken before refitting, so the old zoom and position are the reference.
        savePreviousImageValues();
        fitImageToView();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        savePreviousImageValues();
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        savePreviousImageValues();
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        savePreviousImageValues();
        fitImageToView();
    }

    /**
     * MATRIX is kept for the view itself; any other type sets how the image is fitted at zoom 1.
     */
    @Override
    public void setScaleType(ScaleType type) {
        if (type == ScaleType.FIT_START || type == ScaleType.FIT_END) {
            // Throws for FIT_START and FIT_END.
            throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
        }
        if (type == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        } else {
            scaleType = type;
            // Before the first draw, the type is only stored and used by the next fit.
            if (onDrawReady) {
                // The same zoom is kept under the new scale type.
                setZoom(normalizedScale, 0.5f, 0.5f, type);
            }
        }
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isZoomed() {
        // An exact comparison; any zoom other than exactly 1 counts as zoomed.
        return normalizedScale != 1;
    }

    public float getCurrentZoom() {
        return normalizedScale;
    }

    public float getMaxZoom() {
        return maxScale;
    }

    public void setMaxZoom(float max) {
        maxScale = max;
        // The pinch limit follows the new maximum.
        superMaxScale = SUPER_MAX_MULTIPLIER * maxScale;
    }

    public float getMinZoom() {
        return minScale;
    }

    public void setMinZoom(float min) {
        minScale = min;
        // The pinch limit follows the new minimum.
        superMinScale = SUPER_MIN_MULTIPLIER * minScale;
    }

    public void resetZoom() {
        // The zoom is set to 1 before fitting; once drawn, the fit still starts from the previous
        // translation, which fixTrans then clamps.
        normalizedScale = 1;
        fitImageToView();
    }

    /**
     * Zooms to scale with the image point (focusX, focusY), given as fractions of the image size,
     * at the view centre.
     */
    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        if (!onDrawReady) {
            // The arguments are kept and replayed by onDraw on the first draw.
            delayedZoomVariables = new SavedState(this, scale, focusX, focusY, scaleType);
            return;
        }
        if (scaleType != this.scaleType) {
            setScaleType(scaleType);
        }
        // The zoom is reset first, so scale is absolute: scaleImage multiplies the current zoom.
        resetZoom();
        // Scaling about the centre, within the pinch limits; asking for 5 with a maximum of 3
        // gives 3.75.
        scaleImage(scale, viewWidth / 2f, viewHeight / 2f, true);
        matrix.getValues(matrixValues);
        // Focus 0.5 on an image 2000 wide in a view 1000 wide gives -(1000 - 500) = -500, which
        // puts the image's middle at the view centre.
        matrixValues[Matrix.MTRANS_X] = -((focusX * getImageWidth()) - (viewWidth * 0.5f));
        matrixValues[Matrix.MTRANS_Y] = -((focusY * getImageHeight()) - (viewHeight * 0.5f));
        matrix.setValues(matrixValues);
        // Clamps the translation when the focus lies near an edge.
        fixTrans();
        setImageMatrix(matrix);
    }

    private void savePreviousImageValues() {
        // The matrix is null while the ImageView constructor calls the overridden setters; the
        // sizes are 0 before the first measure.
        if (matrix != null && viewHeight != 0 && viewWidth != 0) {
            matrix.getValues(matrixValues);
            prevMatrix.setValues(matrixValues);
            prevMatchViewHeight = matchViewHeight;
            prevMatchViewWidth = matchViewWidth;
            prevViewHeight = viewHeight;
            prevViewWidth = viewWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawReady = true;
        imageRenderedAtLeastOnce = true;
        // A zoom asked for before the view was ready is applied now, before the image is drawn.
        if (delayedZoomVariables != null) {
            setZoom(delayedZoomVariables.scale, delayedZoomVariables.translateX, delayedZoomVariables.translateY,
                    delayedZoomVariables.scaleType);
            delayedZoomVariables = null;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Snapshots the current values before the view is measured at its new size.
        savePreviousImageValues();
    }

    void setState(TouchState state) {
        this.state = state;
    }

    float getImageWidth() {
        // The image's width at the current zoom, in view pixels.
        return matchViewWidth * normalizedScale;
    }

    float getImageHeight() {
        return matchViewHeight * normalizedScale;
    }

    /**
     * Moves the image back so that it covers the view on each axis where it is larger than the
     * view, and stays inside the view where it is smaller.
     */
    void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        // Each axis is corrected on its own by getFixTrans.
        float fixTransX = getFixTrans(transX, viewWidth, getImageWidth());
        float fixTransY = getFixTrans(transY, viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * As fixTrans, and then centres the image on each axis where it is smaller than the view.
     */
    void fixScaleTrans() {
        fixTrans();
        matrix.getValues(matrixValues);
        // An axis where the image is smaller than the view is centred instead of left where the
        // clamp put it.
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        // With a view of 1000 and content of 1500, the translation range is -500 to 0, so 100
        // returns -100. With content of 600, the range is 0 to 400, so -50 returns 50.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /** A drag moves an axis only where the image is larger than the view. */
    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        // The image does not move on an axis where it fits in the view.
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or no intrinsic size, the view measures as 0 by 0.
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The drawable's intrinsic size stands in for the wanted size in setViewSize.
        viewWidth = setViewSize(widthMode, widthSize, drawableWidth);
        viewHeight = setViewSize(heightMode, heightSize, drawableHeight);
        setMeasuredDimension(viewWidth, viewHeight);
        // The image is fitted once the view size is known.
        fitImageToView();
    }

    /**
     * Fits the image to the view by the scale type. After the first draw the zoom and the
     * visible centre are kept across size changes (such as a rotation).
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        // These are null while the ImageView constructor calls the overridden setters.
        if (matrix == null || prevMatrix == null) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // For a view of 1000 by 800 and a drawable of 500 by 500, these are 2 and 1.6. FIT_CENTER
        // takes 1.6, so the image is 800 by 800 and is moved right by 200 / 2 = 100.
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        switch (scaleType) {
            case CENTER:
                scaleX = scaleY = 1;
                break;
            case CENTER_CROP:
                scaleX = scaleY = Math.max(scaleX, scaleY);
                break;
            case CENTER_INSIDE:
                // CENTER_INSIDE never enlarges the drawable.
                scaleX = scaleY = Math.min(1, Math.min(scaleX, scaleY));
                break;
            case FIT_CENTER:
                scaleX = scaleY = Math.min(scaleX, scaleY);
                break;
            case FIT_XY:
                break;
            default:
                // Only FIT_START and FIT_END get here; setScaleType already rejects them and never
                // stores MATRIX.
                throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
        }

        float redundantXSpace = viewWidth - (scaleX * drawableWidth);
        float redundantYSpace = viewHeight - (scaleY * drawableHeight);
        // This is the drawable's size after the fit; at zoom 1 it is the image size.
        matchViewWidth = viewWidth - redundantXSpace;
        matchViewHeight = viewHeight - redundantYSpace;
        // The first fit uses the scale type alone and sets the zoom to 1.
        if (!isZoomed() && !imageRenderedAtLeastOnce) {
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
            normalizedScale = 1;
        } else {
            // With no snapshot yet, the current state becomes the reference.
            if (prevMatchViewWidth == 0 || prevMatchViewHeight == 0) {
                savePreviousImageValues();
            }
            prevMatrix.getValues(matrixValues);
            // The scale is the new fit times the kept zoom; the translation comes from the old
            // matrix and is adjusted below.
            matrixValues[Matrix.MSCALE_X] = matchViewWidth / drawableWidth * normalizedScale;
            matrixValues[Matrix.MSCALE_Y] = matchViewHeight / drawableHeight * normalizedScale;
            float transX = matrixValues[Matrix.MTRANS_X];
            float transY = matrixValues[Matrix.MTRANS_Y];
            float prevActualWidth = prevMatchViewWidth * normalizedScale;
            float actualWidth = getImageWidth();
            translateMatrixAfterResize(Matrix.MTRANS_X, transX, prevActualWidth, actualWidth, prevViewWidth, viewWidth, drawableWidth);
            float prevActualHeight = prevMatchViewHeight * normalizedScale;
            float actualHeight = getImageHeight();
            translateMatrixAfterResize(Matrix.MTRANS_Y, transY, prevActualHeight, actualHeight, prevViewHeight, viewHeight, drawableHeight);
            matrix.setValues(matrixValues);
        }
        fixTrans();
        setImageMatrix(matrix);
    }

    private int setViewSize(int mode, int size, int drawableWidth) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the drawable's size, capped by the limit.
                return Math.min(drawableWidth, size);
            case MeasureSpec.UNSPECIFIED:
                return drawableWidth;
            default:
                return size;
        }
    }

    /**
     * Keeps the same image point at the view centre after the view or image size changed; an
     * image smaller than the view is centred.
     */
    private void translateMatrixAfterResize(int axis, float trans, float prevImageSize, float imageSize,
                                            int prevViewSize, int viewSize, int drawableSize) {
        if (imageSize < viewSize) {
            // An image smaller than the view is centred, using the scale just set for this axis.
            matrixValues[axis] = (viewSize - (drawableSize * matrixValues[axis == Matrix.MTRANS_X ? Matrix.MSCALE_X : Matrix.MSCALE_Y])) * 0.5f;
        } else if (trans > 0) {
            // A larger image shifted past the leading edge is centred.
            matrixValues[axis] = -((imageSize - viewSize) * 0.5f);
        } else {
            // With a previous view of 1000, a previous image of 2000 and a translation of -500,
            // this gives (500 + 500) / 2000 = 0.5. For a new view of 600 and an image of 1200, the
            // translation becomes -(600 - 300) = -300, so the same point stays centred.
            float percentage = (Math.abs(trans) + (0.5f * prevViewSize)) / prevImageSize;
            matrixValues[axis] = -((percentage * imageSize) - (viewSize * 0.5f));
        }
    }

    /**
     * Multiplies the zoom by deltaScale around (focusX, focusY), within the zoom limits; with
     * stretchImageToSuper, within the wider limits allowed while pinching.
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale;
        float upperScale;
        if (stretchImageToSuper) {
            lowerScale = superMinScale;
            upperScale = superMaxScale;
        } else {
            lowerScale = minScale;
            upperScale = maxScale;
        }
        float origScale = normalizedScale;
        // For example, at zoom 2 with a deltaScale of 2 and a maximum of 3, the zoom is capped at
        // 3 and deltaScale becomes 1.5.
        normalizedScale *= deltaScale;
        if (normalizedScale > upperScale) {
            normalizedScale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (normalizedScale < lowerScale) {
            normalizedScale = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // Scaling about the focus keeps that point still on screen; fixScaleTrans then clamps and
        // centres.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /** Maps a view point to a point on the drawable, optionally kept inside the drawable. */
    PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(matrixValues);
        float origW = getDrawable().getIntrinsicWidth();
        float origH = getDrawable().getIntrinsicHeight();
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        // This undoes the translation and the scale; a touch at transX plus half the image width
        // maps to half the drawable's width.
        float finalX = ((x - transX) * origW) / getImageWidth();
        float finalY = ((y - transY) * origH) / getImageHeight();
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /** Maps a point on the drawable to a view point. */
    PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(matrixValues);
        float origW = getDrawable().getIntrinsicWidth();
        float origH = getDrawable().getIntrinsicHeight();
        float px = bx / origW;
        float py = by / origH;
        // A drawable point at a fraction px of the drawable's width lands at the same fraction of
        // the displayed image's width.
        float finalX = matrixValues[Matrix.MTRANS_X] + getImageWidth() * px;
        float finalY = matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py;
        return new PointF(finalX, finalY);
    }

    void postOnAnimationCompat(Runnable runnable) {
        // postOnAnimation exists from API 16; before that, a delay of 1000 / 60 = 16 ms in integer
        // division stands in for one frame.
        if (Build.VERSION.SDK_INT >= 16) {
            postOnAnimation(runnable);
        } else {
            postDelayed(runnable, 1000 / 60);
        }
    }
}
