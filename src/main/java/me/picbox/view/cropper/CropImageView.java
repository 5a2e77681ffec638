/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is drawn, and cropRect,
 * the window. Both are recomputed, and the window reset, whenever the bitmap, view size or ratio
 * settings change. A press goes through hitTest, which turns its position into a bit set of edges,
 * or MOVE, stored in dragMode. Each move event hands the finger's delta to drag, which clamps the
 * window to the image and a minimum size, then passes it to keepRatio when the ratio is fixed. The
 * window is mapped to bitmap pixels only on demand, by scaling its offset from imageRect.
 */
package me.picbox.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Shows a bitmap fitted to the view with a crop window over it. The window is moved by dragging
 * inside it and resized by dragging a corner (or, without a fixed aspect ratio, an edge); with a
 * fixed aspect ratio it keeps that ratio. getActualCropRect and getCroppedImage give the window in
 * the bitmap's own pixels.
 */
public class CropImageView extends View {

    /**
     * Smallest width and height, in dp, that the resize clamps in drag leave the window.
     */
    private static final float MIN_CROP_DP = 40;
    /**
     * Distance in dp from an edge within which a press grabs that edge.
     */
    private static final float HANDLE_TOUCH_DP = 24;

    /**
     * MOVE stands alone, while the edge values are distinct bits combined with OR, so a corner is,
     * for example, LEFT|TOP = 6.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * The default ratio is 1:1; it is used only while fixAspectRatio is set.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint surroundingPaint = new Paint();
    private final float density;

    /**
     * The current gesture's mode from hitTest. It is NONE between gestures, which also hides the
     * guidelines.
     */
    private int dragMode = NONE;
    /**
     * The previous touch position, so each move applies only the delta since the last event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(1);
        guidelinePaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setColor(Color.WHITE);
        surroundingPaint.setColor(Color.argb(0xB0, 0, 0, 0));
    }

    /**
     * Replacing the bitmap discards the old window. Before the view is laid out, both rectangles
     * end up empty.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        initCropWindow();
        invalidate();
    }

    /** The ratio the crop window keeps while the aspect ratio is fixed, as width : height. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // The window is only rebuilt while the ratio is in force; otherwise the new values wait
        // for setFixedAspectRatio(true).
        if (fixAspectRatio) {
            initCropWindow();
            invalidate();
        }
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        // The window resets on every call, so any adjustment the user made is lost.
        initCropWindow();
        invalidate();
    }

    /**
     * The crop window in the bitmap's pixels, kept inside the bitmap; null without a bitmap.
     */
    public RectF getActualCropRect() {
        if (bitmap == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }
        // Bitmap pixels per view pixel. For a 2000 px-wide bitmap shown 500 px wide, scaleX is 4,
        // so a window starting 50 px inside the image starts at bitmap x 200.
        float scaleX = bitmap.getWidth() / imageRect.width();
        float scaleY = bitmap.getHeight() / imageRect.height();
        float left = Math.max(0, (cropRect.left - imageRect.left) * scaleX);
        float top = Math.max(0, (cropRect.top - imageRect.top) * scaleY);
        // Right and bottom are built from the clamped left and top plus the scaled size, then
        // capped at the bitmap edge.
        float right = Math.min(bitmap.getWidth(), left + cropRect.width() * scaleX);
        float bottom = Math.min(bitmap.getHeight(), top + cropRect.height() * scaleY);
        return new RectF(left, top, right, bottom);
    }

    /** The part of the bitmap inside the crop window, as a new bitmap; null without a bitmap. */
    public Bitmap getCroppedImage() {
        RectF r = getActualCropRect();
        if (r == null) {
            return null;
        }
        int left = Math.round(r.left);
        int top = Math.round(r.top);
        // Rounding can push the edge past the bitmap or make a side zero. The size is therefore
        // capped at what remains from left and top and kept at least 1 px, since createBitmap
        // rejects a zero size.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(r.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(r.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The window is rebuilt from the new image position, not carried over from the old one.
        layoutImage();
        initCropWindow();
    }

    /** Fits the bitmap inside the padded view, centred. */
    private void layoutImage() {
        int availW = getWidth() - getPaddingLeft() - getPaddingRight();
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || availW <= 0 || availH <= 0) {
            imageRect.setEmpty();
            return;
        }
        // One uniform scale set by the tighter side. A 400×200 bitmap in a 300×300 area scales by
        // 0.75 to 300×150, centred with 75 px above and below.
        float scale = Math.min(availW / (float) bitmap.getWidth(), availH / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availW - w) / 2f;
        float top = getPaddingTop() + (availH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
    }

    /**
     * With a fixed ratio, the largest window of that ratio centred on the image; otherwise the
     * image less a tenth on each side.
     */
    private void initCropWindow() {
        if (imageRect.isEmpty()) {
            cropRect.setEmpty();
            return;
        }
        if (fixAspectRatio) {
            // Starts from the full image width and falls back to the full height if that is too
            // tall. At 16:9 on a 300×150 image, h = 168.75 > 150, so h = 150 and w ≈ 266.7.
            float ratio = aspectRatioX / (float) aspectRatioY;
            float w = imageRect.width();
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            float left = imageRect.centerX() - w / 2f;
            float top = imageRect.centerY() - h / 2f;
            cropRect.set(left, top, left + w, top + h);
        } else {
            float mx = imageRect.width() * 0.1f;
            float my = imageRect.height() * 0.1f;
            cropRect.set(imageRect.left + mx, imageRect.top + my, imageRect.right - mx, imageRect.bottom - my);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // Darkens the image around the window.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, surroundingPaint);
        // The top and bottom strips span the image's full width, while the side strips fill only
        // the window's height, so no area is darkened twice.
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, surroundingPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, surroundingPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, surroundingPaint);
        // The rule-of-thirds guides show only while a gesture is in progress.
        if (dragMode != NONE) {
            float thirdW = cropRect.width() / 3f;
            float thirdH = cropRect.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidelinePaint);
                canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidelinePaint);
            }
        }
        canvas.drawRect(cropRect, borderPaint);
        // The corner marks are 20 dp lines, and the signs of dx and dy point each pair inward from
        // its corner.
        float len = 20 * density;
        drawCorner(canvas, cropRect.left, cropRect.top, len, len);
        drawCorner(canvas, cropRect.right, cropRect.top, -len, len);
        drawCorner(canvas, cropRect.left, cropRect.bottom, len, -len);
        drawCorner(canvas, cropRect.right, cropRect.bottom, -len, -len);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or without a window leaves the event for other handlers.
        if (!isEnabled() || cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                // A press outside the window and its edge bands is not claimed, so this view
                // receives no further events in that gesture.
                if (dragMode == NONE) {
                    return false;
                }
                lastX = x;
                lastY = y;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture once a drag has begun.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                // Deltas are incremental. When a drag is clamped, the lost motion is not recovered
                // later, because lastX and lastY still follow the finger.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the mode so the guidelines disappear on the redraw.
                dragMode = NONE;
                invalidate();
                return true;
        }
        return false;
    }

    private int hitTest(float x, float y) {
        float slop = HANDLE_TOUCH_DP * density;
        int mode = NONE;
        // Left and right are exclusive, as are top and bottom. Left and top win when the window is
        // narrower or shorter than twice the slop.
        boolean nearLeft = Math.abs(x - cropRect.left) <= slop;
        boolean nearRight = Math.abs(x - cropRect.right) <= slop;
        boolean nearTop = Math.abs(y - cropRect.top) <= slop;
        boolean nearBottom = Math.abs(y - cropRect.bottom) <= slop;
        // The band extends one slop past each end, so a press near a corner counts for both of its
        // sides.
        boolean inX = x >= cropRect.left - slop && x <= cropRect.right + slop;
        boolean inY = y >= cropRect.top - slop && y <= cropRect.bottom + slop;
        if (nearLeft && inY) mode |= LEFT;
        else if (nearRight && inY) mode |= RIGHT;
        if (nearTop && inX) mode |= TOP;
        else if (nearBottom && inX) mode |= BOTTOM;
        if (fixAspectRatio && mode != NONE && (mode & (LEFT | RIGHT)) != 0 && (mode & (TOP | BOTTOM)) == 0) {
            // With a fixed ratio only corners resize: an edge is taken as its nearer corner.
            mode |= y < cropRect.centerY() ? TOP : BOTTOM;
        } else if (fixAspectRatio && mode != NONE && (mode & (LEFT | RIGHT)) == 0) {
            // A lone top or bottom edge likewise gets LEFT or RIGHT, by which half of the window
            // holds x.
            mode |= x < cropRect.centerX() ? LEFT : RIGHT;
        }
        // Edges take precedence: only a press inside the window and away from every edge band
        // moves it.
        if (mode == NONE && cropRect.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    private void drag(float dx, float dy) {
        if (dragMode == MOVE) {
            // Clamps the offset so the window stops flush against the image edge instead of
            // shrinking. With 10 px left to the right edge, a dx of 25 moves it by 10.
            float ox = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            float oy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(ox, oy);
            return;
        }
        // Each dragged edge is clamped to both the image bound and a minimum distance from its
        // opposite edge. The edits go to a copy so keepRatio can compare it with the window as it
        // was before this move.
        float min = MIN_CROP_DP * density;
        RectF r = new RectF(cropRect);
        if ((dragMode & LEFT) != 0) r.left = Math.max(imageRect.left, Math.min(r.right - min, r.left + dx));
        if ((dragMode & RIGHT) != 0) r.right = Math.min(imageRect.right, Math.max(r.left + min, r.right + dx));
        if ((dragMode & TOP) != 0) r.top = Math.max(imageRect.top, Math.min(r.bottom - min, r.top + dy));
        if ((dragMode & BOTTOM) != 0) r.bottom = Math.min(imageRect.bottom, Math.max(r.top + min, r.bottom + dy));
        if (fixAspectRatio) {
            keepRatio(r);
        }
        cropRect.set(r);
    }

    /**
     * Gives the dragged window the fixed ratio, anchored at the corner opposite the one dragged,
     * and shrinks it to stay inside the image.
     */
    private void keepRatio(RectF r) {
        float ratio = aspectRatioX / (float) aspectRatioY;
        float w = r.width();
        float h = w / ratio;
        // Follows whichever side changed more in ratio terms. At ratio 1, a height change of 30
        // against a width change of 10 makes the height lead.
        if (Math.abs(r.height() - cropRect.height()) * ratio > Math.abs(r.width() - cropRect.width())) {
            h = r.height();
            w = h * ratio;
        }
        // Dragging a left or top edge pins the opposite right or bottom edge; any other drag pins
        // left and top.
        boolean anchorRight = (dragMode & LEFT) != 0;
        boolean anchorBottom = (dragMode & TOP) != 0;
        // The room from the pinned edge to the far image edge limits the size. Width is capped
        // first, then height, each time recomputing the other side from the ratio.
        float maxW = anchorRight ? r.right - imageRect.left : imageRect.right - r.left;
        float maxH = anchorBottom ? r.bottom - imageRect.top : imageRect.bottom - r.top;
        if (w > maxW) {
            w = maxW;
            h = w / ratio;
        }
        if (h > maxH) {
            h = maxH;
            w = h * ratio;
        }
        if (anchorRight) r.left = r.right - w; else r.right = r.left + w;
        if (anchorBottom) r.top = r.bottom - h; else r.bottom = r.top + h;
    }
}
