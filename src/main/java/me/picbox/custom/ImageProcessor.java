package me.picbox.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a RotatableBitmap through a base matrix (fit and rotation) followed by a
 * supplementary matrix (pan and zoom). Subclasses hook into panning, the base matrix and gesture
 * setup.
 */
public class ImageProcessor extends ImageView {

    /** Fits the bitmap into the view; recomputed on layout. */
    protected Matrix baseMatrix = new Matrix();
    /** Pan and zoom applied after the base matrix. */
    protected Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    /** A copy of what is shown, never the caller's object, so setImageBitmap leaves the caller's bitmap alone. */
    protected RotatableBitmap bitmapDisplayed = new RotatableBitmap(null, 0);

    /** Runs the posted animation frames. */
    final Handler view = new Handler();

    private BitmapCallback recycler;

    /** Set when a bitmap arrives before the view has a size; run by the next onLayout. */
    private Runnable onLayoutRunnable;

    public ImageProcessor(Context context) {
        super(context);
        init();
    }

    public ImageProcessor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageProcessor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
        initGestures();
    }

    protected void initGestures() {
    }

    public void setRecycler(BitmapCallback recycler) {
        this.recycler = recycler;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        if (bitmapDisplayed.getBitmap() != null) {
            applyDisplayMatrix(bitmapDisplayed, baseMatrix, true);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, 0);
    }

    /**
     * The bitmap shown before is handed to the recycler unless it is the new one.
     */
    private void setImageBitmap(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }
        Bitmap old = bitmapDisplayed.getBitmap();
        bitmapDisplayed.setBitmap(bitmap);
        bitmapDisplayed.setRotation(rotation);
        if (old != null && old != bitmap && recycler != null) {
            recycler.onBitmapReady(old);
        }
    }

    /**
     * Shows the bitmap with its rotation. Before the view is laid out the call is kept and done on
     * the next layout. resetSupp drops any pan and zoom.
     */
    public void setRotateBitmap(RotatableBitmap bitmap, boolean resetSupp) {
        if (getWidth() <= 0) {
            onLayoutRunnable = new ImageApplyTask(this, bitmap, resetSupp);
            return;
        }
        process(bitmap, resetSupp);
    }

    void process(RotatableBitmap bitmap, boolean resetSupp) {
        if (bitmap.getBitmap() != null) {
            applyDisplayMatrix(bitmap, baseMatrix, true);
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            setImageBitmap(null);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Fits the bitmap into the view, scaled up at most three times, and centres it.
     */
    protected void applyDisplayMatrix(RotatableBitmap bitmap, Matrix matrix, boolean applyRotation) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getDisplayWidth();
        float h = bitmap.getDisplayHeight();
        matrix.reset();
        float scale = Math.min(Math.min(viewWidth / w, 3.0f), Math.min(viewHeight / h, 3.0f));
        if (applyRotation) {
            matrix.postConcat(bitmap.createRotationMatrix());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The display matrix without the bitmap's rotation: maps the unrotated image onto the view.
     */
    public Matrix getUnrotatedMatrix() {
        Matrix unrotated = new Matrix();
        applyDisplayMatrix(bitmapDisplayed, unrotated, false);
        unrotated.postConcat(suppMatrix);
        return unrotated;
    }

    public int getImageWidth() {
        return bitmapDisplayed.getDisplayWidth();
    }

    public int getImageHeight() {
        return bitmapDisplayed.getDisplayHeight();
    }

    protected float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms to the absolute scale about the given point.
     */
    void animate(float scale, float centerX, float centerY) {
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Hook told of every pan, before the new matrix is shown.
     */
    protected void translateTexts(float dx, float dy) {
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        translateTexts(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
