/*
 * Working replacement for AnderWeb's DiscreteSeekBar (org.adw.library.widgets.discreteseekbar,
 * the 1.0.x line), which no registry serves. Only the members the app calls: a horizontal seek bar
 * with an integer range (min, max, progress) and a three-method OnProgressChangeListener. The
 * layout attributes dsb_min, dsb_max and dsb_value are read when present.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Unlike the library's seek bar, this one draws only a track, a progress line and a thumb that
 * grows while dragged; no floating bubble shows the value during a drag.
 */
public class DiscreteSeekBar extends View {

    /**
     * Told of every progress change, and of the start and end of a drag by the user.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min = 0;
    private int max = 100;
    private int value = 0;
    private boolean dragging;
    private OnProgressChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setFocusable(true);
        int accent = Color.rgb(0x00, 0x96, 0x88);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            accent = a.getColor(0, accent);
        } finally {
            a.recycle();
        }
        progressPaint.setColor(accent);
        trackPaint.setColor(Color.argb(0x66, 0x80, 0x80, 0x80));
        // Only dsb_min, dsb_max and dsb_value are read, matched by name alone in any namespace;
        // the library's colour attributes are ignored, so the colours come from the theme's
        // colorAccent and a fixed grey.
        if (attrs != null) {
            int initial = value;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("dsb_min".equals(name)) {
                    min = attrs.getAttributeIntValue(i, min);
                } else if ("dsb_max".equals(name)) {
                    max = attrs.getAttributeIntValue(i, max);
                } else if ("dsb_value".equals(name)) {
                    initial = attrs.getAttributeIntValue(i, initial);
                }
            }
            if (max < min) {
                max = min + 1;
            }
            value = clamp(initial);
        }
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) {
            max = min + 1;
        }
        if (value < min || value > max) {
            setProgress(value);
        }
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMax(int max) {
        this.max = max;
        if (this.max < min) {
            min = this.max - 1;
        }
        if (value < min || value > max) {
            setProgress(value);
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getProgress() {
        return value;
    }

    private void setProgress(int progress, boolean fromUser) {
        int clamped = clamp(progress);
        if (clamped != value) {
            value = clamped;
            if (listener != null) {
                listener.onProgressChanged(this, value, fromUser);
            }
        }
        invalidate();
    }

    private int clamp(int progress) {
        return Math.max(min, Math.min(max, progress));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (thumbRadius() * 4) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (200 * density);
        }
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius() * 1.5f;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius() * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float l = left();
        float r = right();
        float fraction = max == min ? 0f : (value - min) / (float) (max - min);
        float x = l + (r - l) * fraction;
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeWidth(2 * density);
        canvas.drawLine(l, cy, r, cy, trackPaint);
        canvas.drawLine(l, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius() * 1.5f : thumbRadius(), progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    trackTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackTo(float x) {
        float l = left();
        float r = right();
        float fraction = r <= l ? 0f : Math.max(0f, Math.min(1f, (x - l) / (r - l)));
        setProgress(Math.round(min + fraction * (max - min)), true);
    }
}
