/*
 * Overrides setBackgroundColor so that the colour becomes an outline and the text colour, rather
 * than a fill.
 */
package me.picbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import me.picbox.utils.DisplayUtils;

/**
 * Outlined button: the colour given as background draws a thin rounded line and the text, over a
 * transparent fill.
 */
public class LineButton extends Button {

    public LineButton(Context context) {
        super(context);
    }

    public LineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Each call builds a new drawable: a 1 dp stroke of the colour with 4 dp corners around a
        // transparent body; the text takes the same colour.
        GradientDrawable line = new GradientDrawable();
        line.setStroke(DisplayUtils.dpToPx(getContext(), 1f), color);
        line.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4f));
        line.setColor(Color.TRANSPARENT);
        setBackgroundDrawable(line);
        setTextColor(color);
    }
}
