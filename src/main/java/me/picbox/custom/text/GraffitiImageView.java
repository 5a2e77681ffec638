/*
 * Image view that draws movable text overlays over the displayed bitmap and can flatten both into
 * one bitmap. Each touch reaches a GestureDetector first, then onTouchEvent, which grabs the first
 * overlay hit, focuses it through selectText, and moves or scales it as the pointer moves. Overlay
 * matrices follow the image: onLayout resets them to the unrotated display matrix, and
 * translateTexts shifts them with every pan. scrollAboveKeyboard and resetScroll animate vertical
 * pans through two update listeners.
 */
package me.picbox.custom.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Iterator;

import me.picbox.R;
import me.picbox.custom.ImageProcessor;
import me.picbox.custom.RotatableBitmap;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.fragment.TextToolFragment;
import me.picbox.utils.DeviceUtils;
import me.picbox.utils.DisplayUtils;

public class GraffitiImageView extends ImageProcessor {

    /**
     * Drawn in list order, so later entries paint over earlier ones; hit-testing walks the same
     * order and takes the first hit.
     */
    public ArrayList<TextOverlay> texts = new ArrayList<TextOverlay>();

    public int canvasWidth;
    public int canvasHeight;

    public float contrast = 1.0f;
    /**
     * 1.0 is the value SaturationFragment shows as slider position 0.
     */
    public float saturation = 1.0f;

    public int filter = 0;

    public int blurRadius;
    public int brightness;

    /**
     * Set on each ACTION_DOWN, and read by GraffitiGestureListener's single-tap handler to decide
     * whether to open the full image.
     */
    boolean showPanel = false;

    /**
     * The overlay grabbed on ACTION_DOWN; it is cleared on ACTION_UP.
     */
    TextOverlay selectedText;

    private TouchState touchState;

    private GraffitiFocusListener focusListener;

    /**
     * Previous pointer position, so each MOVE yields a delta relative to the last event.
     */
    private float lastTouchX;
    private float lastTouchY;

    private int hitArea;

    private GestureDetector gestureDetector;

    /**
     * Vertical pan last applied by scrollAboveKeyboard, for resetScroll to undo; 0 means nothing
     * to undo.
     */
    private float scrollOffset = 0f;

    public GraffitiImageView(Context context) {
        super(context);
    }

    public GraffitiImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public GraffitiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Pans so the overlay's displayRect comes back inside the view's edges. On each axis the left
     * or top overshoot is used when nonzero, otherwise the right or bottom one. With getLeft() 0
     * and rect.left -20, left is 20, and the pan moves right by 20.
     */
    private void keepInBounds(TextOverlay o) {
        Rect r = o.displayRect;
        int left = Math.max(0,getLeft() - r.left);
        int right = Math.min(0,getRight() - r.right);
        int top = Math.max(0,getTop() - r.top);
        int bottom = Math.min(0,getBottom() - r.bottom);
        if(left == 0 ) {
            left = right;
        }
        if(top == 0) {
            top = bottom;
        }
        if(left!=0 || top != 0)
            panBy(left,top);
    }

    private void setState(TouchState state) {
        this.touchState = state;
    }

    @Override
    protected void translateTexts(float dx,float dy) {
        super.translateTexts(dx,dy);
        TextOverlay o;
        Iterator<TextOverlay> it = texts.iterator();
        while(it.hasNext()) {
            o = it.next();
            o.matrix.postTranslate(dx,dy);
            o.updateDisplayRect();

        }
    }

    public void scrollAboveKeyboard(int keyboardHeight) {
        int [] xy = new int[2];
        getLocationOnScreen(xy);
        // The target is half the height left above the keyboard. With a 1920 screen, a 800
        // keyboard, a 72 status bar and 96dp at 288px, it is 760/2 = 380. A focused text centered
        // at y 900 then gives diff -520, panned over 300 ms. With no focused text nothing moves,
        // and scrollOffset is left as is.
        int newCenterY = DisplayUtils.getScreenHeight(getContext()) - keyboardHeight - DeviceUtils.getStatusBarHeight(getContext()) - DisplayUtils.dpToPx(getContext(),96f);
        TextOverlay o = getFocusGraffitiText();
        if(o != null) {
            float diff = newCenterY / 2f - o.getCenter().y;
            scrollOffset = diff;
            ValueAnimator animator = ValueAnimator.ofFloat(0,diff);
            animator.setDuration(300);
            animator.addUpdateListener(new CenterScrollListener(this));
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

        }
    }

    /**
     * Overlays are appended to those already present, and null, empty or unparsable JSON adds
     * nothing. scale is the target height over the saved displayHeight, for example 2000 / 1000 =
     * 2.0.
     */
    public void loadText(String textJson, int width, int height) {
        if(!TextUtils.isEmpty(textJson)) {
            TextConfig config = TextConfig.fromJson(textJson);
            if(config != null && config.items != null ) {
                float scale = (float)height / config.displayHeight;
                for(GraffitiElement ge : config.items) {
                    TextOverlay ot = TextOverlay.create(this,width,height,ge,scale);
                    addText(ot);
                }
            }
        }
    }

    /**
     * Shows the bitmap at its natural size, centered. A 1440x2560 bitmap in a 1080x1920 view is
     * translated by (-180, -320), so it overflows equally on each side. Rotation, when asked for,
     * comes before scale and translation.
     */
    @Override
    protected void applyDisplayMatrix(RotatableBitmap bmp, Matrix matrix, boolean applyRotation) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float bmpWidth = bmp.getDisplayWidth();
        float bmpHeight = bmp.getDisplayHeight();
        matrix.reset();
        float minScale = 1.0f;
        if(applyRotation)
            matrix.postConcat(bmp.createRotationMatrix());
        matrix.postScale(minScale,minScale);
        matrix.postTranslate((viewWidth - (bmpWidth * minScale)) / 2f,(viewHeight - (bmpHeight * minScale)) / 2f);
    }


    /**
     * Clears every frame while remembering the last overlay that had one, then frames ot. Focus
     * gain is reported only when ot differs from that overlay, so reselecting the focused text
     * fires nothing. Passing null reports (old, false), where old is null if nothing was framed.
     */
    public void selectText(TextOverlay ot) {
        TextOverlay old = null;
        for(TextOverlay o : texts) {
            if(o.isShowFrame())
                old = o;
            o.setShowFrame(false);
        }

        if(ot != null) {

            ot.setShowFrame(true);

            if(focusListener != null && !ot.equals(old))
                focusListener.onTextFocusChanged(ot,true);
        } else if(old == null) {
            if(focusListener != null)
                focusListener.onTextFocusChanged(old, false);
        } else {
            if(focusListener != null)
                focusListener.onTextFocusChanged(old, false);
        }
    }

    public void addText(TextOverlay ot) {
        texts.add(ot);
        this.invalidate();
    }

    public void resetScroll() {
        if(scrollOffset != 0) {
            // scrollOffset is zeroed as this animation starts, so a second call during it does
            // nothing.
            ValueAnimator animator = ValueAnimator.ofFloat(0,-scrollOffset);
            animator.setDuration(300);
            animator.addUpdateListener(new ResetScrollListener(this));
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            scrollOffset = 0f;
        }
    }

    public void removeText(TextOverlay ot) {

        texts.remove(ot);
        this.invalidate();
    }

    @Override
    protected void initGestures() {
        super.initGestures();
        // onTouchEvent feeds every event to this detector.
        gestureDetector = new GestureDetector(this.getContext(),new GraffitiGestureListener(this));
    }

    /**
     * Returns null without a bitmap, and getBitmap()'s result unchanged when there are no texts.
     * Otherwise it draws the rotated image into an image-sized bitmap. It then maps the canvas
     * through the inverse of the unrotated display matrix, so overlays drawn in view coordinates
     * land on image pixels.
     */
    public Bitmap getCombineBitmap() {
        if(bitmapDisplayed == null || bitmapDisplayed.getBitmap() == null) {
            return null;
        }

        if(texts == null || texts.isEmpty())
            return bitmapDisplayed.getBitmap();

        Matrix invertter = new Matrix();
        Bitmap result = Bitmap.createBitmap(getImageWidth(), getImageHeight(), Build.VERSION.SDK_INT < 11 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmapDisplayed.getBitmap(), bitmapDisplayed.createRotationMatrix(), null);
        canvas.save();


        // If the display matrix translates by (-180, -320), its inverse adds (180, 320), so text
        // at view point (100, 100) lands at image pixel (280, 420).
        getUnrotatedMatrix().invert(invertter);
        canvas.setMatrix(invertter);

        for(TextOverlay ot : texts) {
           ot.draw(canvas);
        }

        return result;
    }


    public RotatableBitmap getDisplayBitmap() {
        return bitmapDisplayed;
    }

    /**
     * First framed overlay, or null; selectText leaves at most one framed.
     */
    public TextOverlay getFocusGraffitiText() {
        for(TextOverlay it : texts) {
            if(it.isShowFrame())
                return it;
        }
        return null;
    }

    public void clearTexts() {
        texts.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is skipped while missing or recycled, but overlays are still drawn on top, in
        // list order.
        if(bitmapDisplayed != null && bitmapDisplayed.getBitmap() != null && !bitmapDisplayed.getBitmap().isRecycled()) {
            super.onDraw(canvas);
        }
        for(TextOverlay it : texts) {
            it.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Relayout discards per-overlay pans by resetting each matrix to the unrotated display
        // matrix. bitmapDisplayed must not be null here.
        if(bitmapDisplayed.getBitmap() != null) {
            TextOverlay ot;
            Iterator<TextOverlay> it = texts.iterator();
            while (it.hasNext()) {
                ot = it.next();
                ot.matrix.set(getUnrotatedMatrix());
                ot.updateDisplayRect();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(bitmapDisplayed.getBitmap() != null) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    for (TextOverlay it : texts) {
                        // hit codes: HIT_NONE misses the text, HIT_MOVE moves it, HIT_SCALE is handled by raw touch events
                        int area = it.hitTest(event.getX(), event.getY());
                        if (area != TextOverlay.HIT_NONE) {
                            hitArea = area;
                            selectedText = it;
                            selectText(selectedText);
                            // Any hit code other than HIT_MOVE puts the text in Grow mode.
                            selectedText.setEditMode(area == TextOverlay.HIT_MOVE ? EditMode.Move : EditMode.Grow);

                            // Scale hits also forward this DOWN, so the overlay gets the start of
                            // the event sequence its MOVE events continue.
                            if (hitArea == TextOverlay.HIT_SCALE)
                                selectedText.dispatchTouch(event);
                            break;
                        }
                    }
                    showPanel = false;
                    if (selectedText == null) {
                        boolean selected = false;
                        for (TextOverlay it : texts) {
                            // This check runs before selectText(null) clears the frames. A touch
                            // outside a focused text therefore only unfocuses it, and only a touch
                            // while nothing is focused can open the full image.
                            if (it.isShowFrame())
                                selected = true;
                        }

                        // showPanel becomes true only when no text is focused and TextToolFragment
                        // is in edit_panel.
                        showPanel = !selected;
                        Fragment panelFragment = ((WallpaperCustomActivity)this.getContext()).getSupportFragmentManager().findFragmentById(R.id.edit_panel);

                        boolean showingTextTools =  panelFragment instanceof TextToolFragment;
                        if(!showingTextTools) {
                            showPanel = false;
                        }

                        selectText(null);
                        setState(TouchState.DRAG);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // UP ends the held text's edit mode. A touch that held no text redraws
                    // instead, since selectText(null) cleared the frames.
                    if (selectedText != null) {

                        selectedText.setEditMode(EditMode.None);
                    } else
                        invalidate();
                    selectedText = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (selectedText != null) {
                        if (hitArea == TextOverlay.HIT_SCALE)
                            selectedText.dispatchTouch(event);
                        else if (hitArea == TextOverlay.HIT_MOVE) {
                            float newX = event.getX();
                            float newY = event.getY();
                            // Moving from (100, 200) to (110, 195) calls applyScale(HIT_MOVE, 10,
                            // -5).
                            selectedText.applyScale(hitArea, newX - lastTouchX, newY - lastTouchY);
                        }
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }

                    break;
            }
            // Returning true keeps the gesture's later events coming to this view; without a
            // bitmap, touches pass through.
            return true;
        }
        return false;
    }

    /**
     * Holds one listener, which a new one replaces; null stops focus callbacks.
     */
    public void setOnGTFocusChangeListener(GraffitiFocusListener listener) {
        focusListener = listener;
    }
}
