/*
 * Each image setter, and each constructor through init, rebuilds a bitmap from the current
 * drawable. That bitmap goes into a clamped BitmapShader on one anti-aliased paint. The shader's
 * matrix is recomputed when the size changes, so the bitmap always covers the padded content area.
 * onDraw paints a single circle with that paint and never calls ImageView's own drawing, so the
 * image shows only through the shader.
 */
package me.picbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cropped to the largest circle that fits the view, scaled to
 * fill it (centre crop). A colour drawable gives a plain disc.
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Bitmap bitmap;
    private BitmapShader shader;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // super is called so the ImageView itself keeps CENTER_CROP; the crop actually shown is
        // computed in updateShaderMatrix.
        super.setScaleType(ScaleType.CENTER_CROP);
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setup();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader matrix depends on the content size, which is only known here.
        updateShaderMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, nothing is drawn. super.onDraw is never called, so the ImageView's own
        // image never appears.
        if (shader == null) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth() / 2f;
        float cy = getPaddingTop() + contentHeight() / 2f;
        // Content of 200 by 100 gives a circle of radius 50, centred at (100, 50) plus padding.
        float radius = Math.min(contentWidth(), contentHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void setup() {
        if (bitmapPaint == null) {
            // Called by the ImageView constructor, before this class's fields are set; init()
            // sets up again afterwards.
            return;
        }
        // This runs again on every image change; a BitmapDrawable's own bitmap is used as is.
        bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            shader = null;
            bitmapPaint.setShader(null);
        } else {
            // CLAMP repeats the edge pixels, so a 2 by 2 colour bitmap stretched over the circle
            // stays one solid colour.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setShader(shader);
            updateShaderMatrix();
        }
        invalidate();
    }

    /** Scales the bitmap to cover the content area and centres it. */
    private void updateShaderMatrix() {
        if (shader == null || bitmap == null) {
            return;
        }
        int w = contentWidth();
        int h = contentHeight();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // For content of 100 by 100 and a 200 by 400 bitmap, the scale is max(0.5, 0.25) = 0.5,
        // giving 100 by 200; the bitmap is then shifted up by 50 so its middle shows.
        float scale = Math.max(w / (float) bw, h / (float) bh);
        shaderMatrix.setScale(scale, scale);
        // The shader maps in view coordinates, so the padding offset is added here.
        shaderMatrix.postTranslate(getPaddingLeft() + (w - bw * scale) / 2f, getPaddingTop() + (h - bh * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable, and any drawable without a positive intrinsic size, becomes a 2 by 2
        // bitmap.
        int w = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int h = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = 2;
            h = 2;
        }
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }
}
