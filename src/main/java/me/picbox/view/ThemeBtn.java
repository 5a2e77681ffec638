/*
 * Draws a button with an outlined, rounded look that switches to a filled look while pressed.
 * Every constructor ends in applyTheme, which sets a white fill, a gray 2 dp stroke and gray text.
 * onTouchEvent switches to applyPressedStyle on down and back to applyTheme on up or cancel. Both
 * methods build a new GradientDrawable on each call and replace any background set from XML.
 */
package me.picbox.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Button;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;

public class ThemeBtn extends Button {
    private int themeColor, accentColor;
    private int cornerRadius, strokeWidth;


    public ThemeBtn(Context context) {
        super(context);
        applyTheme();
    }

    public ThemeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public ThemeBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTheme();
    }

    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        // Resolved without following references, and the result is only stored in themeColor; the
        // colors actually drawn come from comm_gray and comm_white.
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, false);
        themeColor = typedValue.data;
        accentColor = getContext().getResources().getColor(R.color.comm_gray);
        strokeWidth = DisplayUtils.dpToPx(getContext(), 2f);
        cornerRadius = DisplayUtils.dpToPx(getContext(), 4f);

        GradientDrawable normal = new GradientDrawable();
        normal.setStroke(strokeWidth, accentColor);
        normal.setCornerRadius(cornerRadius);
        normal.setColor(getResources().getColor(R.color.comm_white));

        this.setBackgroundDrawable(normal);
        this.setTextColor(accentColor);
    }

    public void applyPressedStyle() {
        TypedValue typedValue = new TypedValue();
        // Here references are followed, so typedValue.data holds the final primary color used as
        // the fill. No stroke is set, so the pressed shape has no outline.
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        strokeWidth = DisplayUtils.dpToPx(getContext(), 2f);
        cornerRadius = DisplayUtils.dpToPx(getContext(), 4f);

        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(cornerRadius);
        normal.setColor(typedValue.data);

        this.setBackgroundDrawable(normal);
        this.setTextColor(getResources().getColor(R.color.comm_white));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so only single-pointer down, up and cancel events
        // change the style.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                applyPressedStyle();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                applyTheme();
                break;
        }
        // A redraw is requested after every event, moves included; super still handles clicks and
        // supplies the return value.
        invalidate();
        return super.onTouchEvent(event);
    }
}
