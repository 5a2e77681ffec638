/*
 * Holds one piece of text placed over an image view: its wrapped lines, its paint, its rotation,
 * and a text rectangle in container coordinates that a matrix maps to the on-screen display
 * rectangle. centerText or create lays the text out with measureLayout, and init then sets the
 * matrix, container and bounds that the drawing, hit-testing and editing methods read, so one of
 * them must run first. Edits to font, size, color or text go through setFontSize, which
 * re-measures and resizes the bounds around their center. refresh then recomputes the display
 * rectangle and invalidates the view. Taps are hit-tested against rotated corner handles, and
 * drags go to TouchGestureHandler, which scales and rotates the overlay.
 */
package me.picbox.custom.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

import me.picbox.R;
import me.picbox.activity.MeasureKeyboardActivity;
import me.picbox.base.BaseApplication;
import me.picbox.utils.DisplayUtils;

/**
 * 文字
 */
public class TextOverlay {

    /**
     * Hit codes are distinct single bits; hitTest returns only HIT_NONE, HIT_SCALE, HIT_DELETE,
     * HIT_RESET_ROTATION or HIT_MOVE.
     */
    public static final int HIT_NONE = 1;
    public static final int HIT_RESET_ROTATION = 1 << 1;
    public static final int HIT_BIT_4 = 1 << 2;
    public static final int HIT_BIT_8 = 1 << 3;
    public static final int HIT_BIT_16 = 1 << 4;
    public static final int HIT_MOVE = 1 << 5;
    public static final int HIT_SCALE = 1 << 6;
    public static final int HIT_DELETE = 1 << 7;
    private static final float HANDLE_RADIUS_DP = 15f;
    private static final float STROKE_WIDTH_DP = 2f;
    private static final int DEFAULT_COLOR = 0xaabbbbbb;
    private static int MAX_ITEMS = 256;
    private Paint.FontMetricsInt fm = null;
    /**
     * Package-visible so that TouchGestureHandler can read the starting font size; measureLayout
     * replaces it on every layout.
     */
    Paint textPaint = null;
    /**
     * Wrapped lines produced by measureLayout and drawn top to bottom by drawText.
     */
    private List<String> lines = new LinkedList<String>();
    /**
     * Pixel height of all lines, including the leading between them, clamped to the container
     * height; a value of zero makes drawText skip drawing.
     */
    private int textHeight = 0;
    private int textWidth = 0;
    private Rect tempRect = new Rect();
    private String text = null;
    private boolean layoutDirty = false;
    private final Paint borderPaint = new Paint();
    private final Paint handlePaint = new Paint();
    /**
     * Degrees, applied clockwise about the display rectangle's center; TouchGestureHandler writes
     * it directly.
     */
    float rotation;
    private int borderColor = DEFAULT_COLOR;
    private ImageView view;
    private TouchGestureHandler gestureHandler;
    private EditMode editMode = EditMode.None;
    private ControlVisibility controlVisibility = ControlVisibility.Always;
    /**
     * The text bounds mapped through the matrix and rounded; recomputed by init, translate,
     * setMatrix, updateDisplayRect and refresh.
     */
    Rect displayRect;
    private String fontName;
    private float handleRadius;
    private float strokeWidth;
    private boolean showFrame;
    /**
     * Text rectangle in container coordinates, before the matrix is applied; translate moves it
     * and setFontSize resizes it.
     */
    RectF textBounds;
    /**
     * Rebuilt on each framed draw and used to place the handle bitmaps.
     */
    RectF frameRect;
    Matrix matrix;
    /**
     * Area that translate keeps textBounds inside; its size also limits the wrapping and the
     * measured size in setFontSize.
     */
    RectF containerRect;

    public TextOverlay(ImageView view) {
        this.view = view;
        this.gestureHandler = new TouchGestureHandler(this);
    }

    private float maxLineWidth(StaticLayout layout) {
        int lineCount = layout.getLineCount();
        float maxWidth = 0;
        for (int i = 0; i < lineCount; i++) {
            if (layout.getLineWidth(i) > maxWidth) {
                maxWidth = layout.getLineWidth(i);
            }
        }
        return maxWidth;
    }

    /**
     * Antialiased paint with a 32 dp text size converted to pixels; color and typeface keep the
     * Paint defaults.
     */
    public static Paint createPaint(Context context) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtils.dpToPx(context, 32));
        return paint;
    }

    private StaticLayout createLayout(TextPaint paint, String text, Integer maxWidth) {
        int w = maxWidth != null && maxWidth > 0 ? maxWidth : Integer.MAX_VALUE;
        return new StaticLayout(text, paint, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
    }


    /**
     * Splits one paragraph into lines that fit maxWidth by moving the end index back one character
     * at a time. start is only the first line's initial length guess; each later line begins from
     * the whole remainder. Example with 10 px characters, maxWidth 25 and start 4 on "abcdef": 40
     * px and 30 px are too wide, so "ab" is taken, then "cd" and "ef". An empty paragraph gives a
     * single empty line.
     */
    private List<String> wrapText(String text, int start, int maxWidth) {

        LinkedList<String> result = new LinkedList<String>();

        if (text.length() > 0) {
            int end = text.length();

            if (start > end)
                start = end;

            int i = 0;

            while (true) {
                // 每次循环检查当前串的宽度是否超过了最大宽度
                if (start > i && textPaint.measureText(text, i, start) > maxWidth) {
                    start--;//将串从i到当前位置的子串提取出来检测
                    continue;
                }

                // If a single character is wider than maxWidth, start falls back to i and the loop
                // ends, leaving the rest of the paragraph out.
                if (i >= start) {
                    break;
                }

                // 对前部分子串循环处理
                final String substring = text.substring(i, start);
                result.add(substring);

                if (start >= end) {
                    break;
                }

                // 后面部分的子串再来检查
                i = start;
                start = end;
            }
        } else {
            result.add("");
        }

        return result;
    }


    // 创建文字图层
    public static TextOverlay create(ImageView view, int width, int height, GraffitiElement element, float drawScale) {
        // The element's text size and rectangle are both multiplied by drawScale, so the paint
        // size matches the scaled rectangle.
        TextOverlay textOverlay = new TextOverlay(view);
        Paint paint = new Paint();
        float textSize = element.textSize * drawScale;
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        int color = element.color;
        paint.setColor(color);

        Typeface typeface = FontCache.getAssetTypeface(element.fontName);
        paint.setTypeface(typeface);

        // 先设置paint属性，重置layout
        textOverlay.centerText(paint, element.text, width, height);

        // 根据剪裁框的大小来进行缩放
        RectF rect = new RectF(element.left, element.top, element.right, element.bottom);
        Matrix m = new Matrix();
        m.postScale(drawScale, drawScale);
        m.mapRect(rect);

        // 再根据缩放后的x,y来进行位移
        textOverlay.translate(rect.left - textOverlay.textBounds.left, rect.top - textOverlay.textBounds.top);
        textOverlay.fontName = element.fontName;
        textOverlay.rotation = element.rotation;
        return textOverlay;
    }

    // 编辑节点绘制
    private void drawHandles(Canvas canvasOverlay) {
        // Each handle bitmap is stretched into a square of side 2 × handleRadius centered on a
        // frameRect corner: top-left, bottom-right and top-right.
        Paint handleCanvasPaint = new Paint();
        handleCanvasPaint.setAntiAlias(true);
        handleCanvasPaint.setFilterBitmap(true);
        //左上角
        BitmapDrawable leftTopDrawable = (BitmapDrawable) view.getContext().getResources().getDrawable(R.drawable.text_del);
        RectF leftBottomDestRect = new RectF(frameRect.left - handleRadius, frameRect.top - handleRadius, frameRect.left + handleRadius, frameRect.top + handleRadius);
        canvasOverlay.drawBitmap(leftTopDrawable.getBitmap(), null, leftBottomDestRect, handleCanvasPaint);

        //右下角
        BitmapDrawable rightBottomDrawable = (BitmapDrawable) view.getContext().getResources().getDrawable(R.drawable.text_scale);
        RectF rightBottomDestRect = new RectF(frameRect.right - handleRadius, frameRect.bottom - handleRadius, frameRect.right + handleRadius, frameRect.bottom + handleRadius);
        canvasOverlay.drawBitmap(rightBottomDrawable.getBitmap(), null, rightBottomDestRect, handleCanvasPaint);

        //右上角
        BitmapDrawable rightTopDrawable = (BitmapDrawable) view.getContext().getResources().getDrawable(R.drawable.text_edit);
        RectF rightTopDestRect = new RectF(frameRect.right - handleRadius, frameRect.top - handleRadius, frameRect.right + handleRadius, frameRect.top + handleRadius);
        canvasOverlay.drawBitmap(rightTopDrawable.getBitmap(), null, rightTopDestRect, handleCanvasPaint);
    }

    // 根据文字的坐标，scale,rotation 计算文字坐标
    private Rect computeDisplayRect() {
        // Maps a copy so that textBounds itself stays untouched; mapRect yields the enclosing
        // axis-aligned box, whose edges are then rounded to whole pixels.
        RectF textRect = new RectF(textBounds.left, textBounds.top, textBounds.right, textBounds.bottom);
        matrix.mapRect(textRect);
        return new Rect(Math.round(textRect.left), Math.round(textRect.top), Math.round(textRect.right), Math.round(textRect.bottom));
    }


    /**
     * Undoes the rotation about the bounds' center so the corners can be tested axis-aligned, each
     * within 20 dp on both axes. Later checks override earlier ones. With the 24 dp minimum
     * height, a point on the right edge halfway up lies within reach of both right corners, so it
     * gets HIT_RESET_ROTATION, not HIT_SCALE.
     */
    public int hitTest(float x, float y) {
        int result = HIT_NONE;
        Rect bounds = computeDisplayRect();

        float minWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), 64);
        float minHeight = DisplayUtils.dpToPx(BaseApplication.getInstance(), 24);

        // Grows small bounds evenly to at least 64 × 24 dp; for example, a rectangle 40 dp wide
        // gains 12 dp on each side.
        bounds.inset(-(int) (Math.max(minWidth - bounds.width(), 0) / 2), -(int) (Math.max(minHeight - bounds.height(), 0) / 2));

        if (isShowFrame()) {
        }

        final int delta = DisplayUtils.dpToPx(view.getContext(), 20);

        // 将按下的点根据旋转度重新修改坐标值
        Matrix m = new Matrix();
        float point[] = new float[]{x, y};

        m.setRotate(rotation, bounds.centerX(), bounds.centerY());
        Matrix inverse = new Matrix();
        // If inversion failed, the result would stay HIT_NONE.
        if (m.invert(inverse)) {
            inverse.mapPoints(point);

            //  点在对应位置的，编辑控制遍历处理
            Point canvasPoint = new Point((int) point[0], (int) point[1]);

            if (Math.abs(canvasPoint.x - bounds.right) < delta && Math.abs(canvasPoint.y - bounds.bottom) < delta) {
                result = HIT_SCALE;
            } else {
                result = HIT_NONE;
            }

            if (Math.abs(canvasPoint.x - bounds.left) < delta && Math.abs(canvasPoint.y - bounds.top) < delta) {
                result = HIT_DELETE;
            }

            if (Math.abs(canvasPoint.x - bounds.right) < delta && Math.abs(canvasPoint.y - bounds.top) < delta) {
                result = HIT_RESET_ROTATION;
            }

            // The body counts as a move only when no corner matched.
            if (result == HIT_NONE && bounds.contains((int) canvasPoint.x, (int) canvasPoint.y)) {
                result = HIT_MOVE;
            }
        }


        return result;
    }

    // 打开编辑控制器
    public void openEditor() {
        // The view's context must be an Activity; the current text is passed to the editing
        // screen.
        MeasureKeyboardActivity.start((Activity) view.getContext(), this.text);
    }

    /**
     * Re-measures the text at the new size and resizes textBounds about its current center; sizes
     * below 4 px are ignored. measureLayout also stores the paint and text, so callers set those
     * first. Example: bounds of 100 × 40 and a new measurement of 140 × 60 are inset by -20 and
     * -10, which keeps the center.
     */
    void setFontSize(float fontSize) {
        if (fontSize < 4) {
            return;
        }

        RectF pp = new RectF(textBounds);
        textPaint.setTextSize(fontSize);
        int[] size = measureLayout(textPaint, text, (int) containerRect.width(), (int) containerRect.height());

        pp.inset(-(size[0] - pp.width()) / 2, -(size[1] - pp.height()) / 2);

        // Keeps the bounds at least 1 dp wide and 1 dp tall.
        float minWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), 1);
        if (pp.width() < minWidth) {
            pp.inset(-(minWidth - pp.width()) / 2, 0);
        }

        float minHeight = DisplayUtils.dpToPx(BaseApplication.getInstance(), 1);
        if (pp.height() < minHeight) {
            pp.inset(0, -(minHeight - pp.height()) / 2);
        }
        textBounds.set(pp);
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
        setFontSize(textPaint.getTextSize());
        refresh();
    }

    // 设置编辑节点拖拽位移
    void applyScale(int hitCode, float dx, float dy) {
        final Rect bounds = computeDisplayRect();
        if (hitCode == HIT_MOVE) {
            float ddx = textBounds.width() / bounds.width() * dx;
            float ddy = textBounds.height() / bounds.height() * dy;
            translate(ddx, ddy);
        }
    }

    /**
     * 文字绘制
     */
    protected void draw(Canvas canvas) {
        // The canvas is rotated only for the frame and handles and is restored before drawText,
        // which applies its own rotation.
        canvas.save();

        // 框绘制
        borderPaint.setStrokeWidth(strokeWidth);
        if (isShowFrame()) {
            frameRect = new RectF(displayRect);
            float minWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), 64);
            float minHeight = DisplayUtils.dpToPx(BaseApplication.getInstance(), 24);
            // Each side grows by half the shortfall from the minimum plus half the handle radius;
            // for example, in dp terms a width of 40 with a radius of 15 adds (24 + 15) / 2 = 19.5
            // per side.
            final float w2 = (Math.max(minWidth - displayRect.width(), 0) + handleRadius) / 2;
            final float h2 = (Math.max(minHeight - displayRect.height(), 0) + handleRadius) / 2;
            frameRect.inset(-w2, -h2);
            // 根据旋转度进行canvas旋转
            float px = frameRect.left + frameRect.width() / 2;
            float py = frameRect.top + frameRect.height() / 2;
            canvas.rotate(rotation, px, py);
            borderPaint.setColor(borderColor);
            canvas.drawRect(frameRect, borderPaint);

            // 编辑控制框绘制
            if (controlVisibility == ControlVisibility.Always || controlVisibility == ControlVisibility.Changing && editMode == EditMode.Grow) {
                drawHandles(canvas);
            }
        }

        // 坐标正常化
        canvas.restore();

        // 绘制文字
        drawText(canvas);
    }

    /**
     * Keeps the given matrix object rather than a copy, so later changes to it take effect on the
     * next recomputation.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        updateDisplayRect();
    }

    // 初始化矩阵，显示坐标
    public void init(Matrix matrix, Rect rect, RectF textRect) {
        // Copies the matrix and rectangles so that the caller's objects stay independent.
        this.matrix = new Matrix(matrix);
        this.textBounds = new RectF(textRect);
        this.containerRect = new RectF(rect);
        this.displayRect = computeDisplayRect();

        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setAntiAlias(true);
        strokeWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), STROKE_WIDTH_DP);

        handlePaint.setColor(borderColor);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
        handleRadius = DisplayUtils.dpToPx(BaseApplication.getInstance(), HANDLE_RADIUS_DP);
        editMode = EditMode.None;
    }

    /**
     * setFontSize re-measures with the new text, and measureLayout substitutes the default string
     * when the text is empty.
     */
    public void setText(String text) {
        this.text = text;
        setFontSize(textPaint.getTextSize());
        refresh();
    }

    /**
     * Adopts the caller's paint object, so later changes to that paint affect this overlay.
     */
    public void setTextWithPaint(String text, Paint textPaint) {
        this.text = text;
        this.textPaint = textPaint;
        setFontSize(textPaint.getTextSize());
        refresh();
    }

    public void setTextFont(String fontName, Typeface typeface) {
        this.fontName = fontName;
        this.textPaint.setTypeface(typeface);
        setFontSize(textPaint.getTextSize());
        refresh();
    }

    /**
     * Invalidates only on a real change.
     */
    public void setEditMode(EditMode mode) {
        if (mode != editMode) {
            editMode = mode;
            this.view.invalidate();
        }
    }

    public void setShowFrame(boolean show) {
        showFrame = show;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Stores the paint and text, estimates the first line's length, wraps each newline-separated
     * paragraph, and returns {width, height} in pixels clamped to the given container size.
     */
    public int[] measureLayout(Paint paint, String text, int width, int height) {

        fm = paint.getFontMetricsInt();

        textPaint = paint;
        this.textHeight = 0;
        // One line's height is ascent plus descent; leading is added only between lines.
        final int lineHeight = -fm.ascent + fm.descent;

        if (view != null) {
            String defaultText = view.getContext().getString(R.string.text_default);
            // When a view is present, empty or null text is replaced by the default string
            // resource.
            if (TextUtils.isEmpty(text)) {
                text = defaultText;
            }
        }

        this.text = text;
        this.layoutDirty = false;

        // Width starts at 25 dp, so even narrow text measures at least that wide unless the
        // container is narrower.
        textWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), 25);

        Rect tempRect = new Rect();
        paint.getTextBounds("i", 0, 1, tempRect);
        final int SING_WORD_SIZE = 2;
        // The first-line guess is twice the number of "i" glyphs that fit the width; for example,
        // a width of 300 with a 10 px "i" gives 60.
        int chars = (width / tempRect.width()) * SING_WORD_SIZE;
        int length = text.length();

        lines.clear();
        if (length > 0) {
            // String.split drops trailing empty pieces, so a space is appended to keep a final
            // blank line; "a\n" yields the lines "a" and " ".
            final String[] split = (text.endsWith("\n") ? text + " " : text).split("\n");

            for (String s : split) {
                lines.addAll(wrapText(s, chars, width));
            }
        }

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            if (line.length() > 0) {
                // 宽度
                textWidth = Math.max(textWidth, (int) paint.measureText(line));
            }

            // Leading is added before every line except the first.
            if (textHeight > 0) {
                this.textHeight += fm.leading;
            }

            textHeight += lineHeight;
        }

        textWidth = Math.min(textWidth, width);
        textHeight = Math.min(textHeight, height);

        return new int[]{textWidth, textHeight};
    }


    public String getText() {
        return text;
    }

    /**
     * Offsets textBounds, then clamps it into containerRect: left and top first, right and bottom
     * second. A box wider than the container therefore ends flush with the right edge. Example:
     * with a container spanning 0..300 and bounds moved to 280..340, the right clamp subtracts 40,
     * giving 240..300.
     */
    void translate(float dx, float dy) {
        Rect before = new Rect(displayRect);
        textBounds.offset(dx, dy);

        // not go beyond left/top border
        textBounds.offset(Math.max(0, containerRect.left - textBounds.left), Math.max(0, containerRect.top - textBounds.top));

        // not go beyond right/bottom border
        textBounds.offset(Math.min(0, containerRect.right - textBounds.right), Math.min(0, containerRect.bottom - textBounds.bottom));

        displayRect = computeDisplayRect();
        before.union(displayRect);
        before.inset(-(int) handleRadius, -(int) handleRadius);
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Takes a percentage from 0 to 100; for example, 50 becomes 127 after 127.5 is truncated.
     */
    public void setTextAlpha(int alpha) {
        textPaint.setAlpha((int) (2.55 * alpha));
        refresh();
    }

    // 绘制文字，直接绘制，坐标和旋转角度按 textOverLay来
    public void drawText(Canvas canvas) {
        // Skipped when the measured height is zero.
        if (textHeight != 0) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            // The paint size is scaled by the matrix so that text drawn in display coordinates
            // matches the mapped bounds.
            float textRadius = matrix.mapRadius(textPaint.getTextSize());
            Paint temp = new Paint();
            temp.setTextSize(textRadius);
            temp.setColor(textPaint.getColor());
            temp.setTypeface(textPaint.getTypeface());
            temp.setAlpha(textPaint.getAlpha());
            temp.setAntiAlias(true);
            temp.setDither(true);
            final Paint.FontMetricsInt fm = temp.getFontMetricsInt();
            // Each line advances by the ascent before its baseline is drawn and by descent plus
            // leading afterwards, so empty lines still take up space.
            final int lineBaseShiftY = -fm.ascent;
            final int lineHeight = fm.descent + fm.leading;
            int lineShiftY = displayRect.top;
            final float px = displayRect.left + displayRect.width() / 2.0f;
            final float py = displayRect.top + displayRect.height() / 2.0f;
            canvas.rotate(rotation, px, py);

            // 左对齐，以displayRect.left为基准
            for (int i = 0, n = lines.size(); i < n; i++) {
                final int xBase = displayRect.left;
                lineShiftY += lineBaseShiftY;
                final String line = lines.get(i);
                final float shifts[] = new float[]{xBase, lineShiftY};

                if (!TextUtils.isEmpty(line)) {
                    canvas.drawText(line, shifts[0], shifts[1], temp);
                }

                lineShiftY += lineHeight;
            }

            canvas.restore();
        }
    }


    /**
     * Measures the text and centers its box in a width × height container with an identity matrix;
     * for example, a 300 × 200 container and a 120 × 40 measurement give left 90 and top 80.
     */
    public void centerText(Paint paint, String text, int width, int height) {

        textPaint = paint;
        Rect rect = new Rect(0, 0, width, height);

        // 更新layout
        int[] measure = measureLayout(paint, text, width, height);
        int left = (width - measure[0]) / 2;
        int top = (height - measure[1]) / 2;
        RectF textRect = new RectF(left, top, left + measure[0], top + measure[1]);

        init(new Matrix(), rect, textRect);
    }


    /**
     * Looks up the typeface by name through FontCache, then re-measures because glyph widths
     * change.
     */
    public void setFontName(String fontName) {
        this.fontName = fontName;
        Typeface type = FontCache.getAssetTypeface(fontName);
        textPaint.setTypeface(type);
        setFontSize(textPaint.getTextSize());
        refresh();
    }

    /**
     * True only for the body, not for a touch on a corner handle.
     */
    public boolean isInsideTouch(MotionEvent ev) {
        return hitTest(ev.getX(), ev.getY()) == HIT_MOVE;
    }

    /**
     * Center of the display rectangle, which the gesture handler uses as its pivot.
     */
    public PointF getCenter() {
        RectF rectF = new RectF(displayRect);
        return new PointF(rectF.left + rectF.width() / 2, rectF.top + rectF.height() / 2);
    }

    /**
     * Acts only when the view is a GraffitiImageView: delete removes and deselects this overlay, a
     * body tap opens the editor, and the top-right handle resets rotation. Anything else returns
     * false.
     */
    public boolean onHandleTap(MotionEvent event) {
        final int handle = hitTest(event.getX(), event.getY());
        if (handle == HIT_DELETE && view instanceof GraffitiImageView) {
            ((GraffitiImageView) view).removeText(this);
            ((GraffitiImageView) view).selectText(null);
            return true;
        } else if (handle == HIT_MOVE && view instanceof GraffitiImageView) {
            openEditor();
            return true;
        } else if (handle == HIT_RESET_ROTATION && view instanceof GraffitiImageView) {
            rotation = 0;
            ((GraffitiImageView) view).invalidate();
            return true;
        }
        return false;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    void dispatchTouch(MotionEvent event) {
        gestureHandler.onTouch(event);
    }

    public void updateDisplayRect() {
        displayRect = computeDisplayRect();
    }

    public void refresh() {
        displayRect = computeDisplayRect();
        view.invalidate();
    }


    public boolean isShowFrame() {
        return showFrame;
    }


    public final boolean isLayoutDirty() {
        return layoutDirty;
    }


    /**
     * Snapshot for saving: rotation and bounds are truncated to ints, and the bounds are in
     * container coordinates before the matrix is applied.
     */
    public GraffitiElement getStyle() {
        GraffitiElement needStyle = new GraffitiElement();

        needStyle.rotation = (int) (rotation);
        needStyle.textSize = textPaint.getTextSize();
        needStyle.color = textPaint.getColor();
        needStyle.left = (int) (textBounds.left);
        needStyle.top = (int) (textBounds.top);
        needStyle.right = (int) (textBounds.right);
        needStyle.bottom = (int) (textBounds.bottom);
        needStyle.text = text;
        needStyle.fontName = fontName;

        return needStyle;
    }

    /**
     * Snaps down to a multiple of 90, then adds 90; for example, 100 becomes 180 and 270 becomes
     * 0.
     */
    public void rotateClockwise() {
        rotation = (int) (rotation / 90f) * 90 + 90;
        rotation %= 360;
    }

    /**
     * Snaps to a multiple of 15, then steps back, adding 360 to stay non-negative; for example, 37
     * gives 15 and 0 gives 345.
     */
    public void rotateStepLeft() {
        int step = 15;
        rotation = (int) (rotation / step) * step - step + 360;
        rotation %= 360;
        refresh();
    }

    /**
     * Snaps to a multiple of 15, then steps forward; for example, 37 gives 45 and 350 gives 0.
     */
    public void rotateStepRight() {
        int step = 15;
        rotation = (int) (rotation / step) * step + step;   //顺时针
        rotation %= 360;
        refresh();
    }

    public void increaseFontSize() {
        setFontSize(textPaint.getTextSize() + 10);
        refresh();
    }

    /**
     * Sizes that would fall below 4 px are ignored by setFontSize.
     */
    public void decreaseFontSize() {
        setFontSize(textPaint.getTextSize() - 10);
        refresh();
    }


    public int getAlpha() {
        return textPaint.getAlpha();
    }


    /**
     * Nudges by 10 container units; translate still clamps the result.
     */
    public void moveUp() {
        translate(0, -10);
    }

    public void moveDown() {
        translate(0, 10);
    }

    public void moveLeft() {
        translate(-10, 0);
    }

    public void moveRight() {
        translate(10, 0);
    }
}
