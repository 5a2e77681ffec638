/*
 * Provides an ImageButton whose color filter follows a ColorStateList according to drawable state.
 * The list comes from the first TintableImageButton styleable attribute or from setColorFilter.
 * drawableStateChanged then reapplies the color for the current state, such as pressed.
 */
package me.picbox.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import me.picbox.R;

public class TintableImageButton extends ImageButton {

    /**
     * Null when the XML attribute is absent, and always null after the one-argument constructor
     * until setColorFilter is called.
     */
    private ColorStateList tintColors;

    public TintableImageButton(Context context) {
        super(context);
    }

    public TintableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTintFromAttrs(context, attrs, 0);
    }

    public TintableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadTintFromAttrs(context, attrs, defStyle);
    }

    private void applyTint() {
        // A state the list has no color for falls back to 0.
        setColorFilter(tintColors.getColorForState(getDrawableState(), 0));
    }

    private void loadTintFromAttrs(Context context,
                                   AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TintableImageButton, defStyle, 0);
        tintColors = a.getColorStateList(0);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tintColors != null && tintColors.isStateful()) {
            applyTint();
        }
    }

    /**
     * colorStateList must not be null, because it is dereferenced at once.
     */
    public void setColorFilter(ColorStateList colorStateList) {
        tintColors = colorStateList;
        super.setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
    }
}
