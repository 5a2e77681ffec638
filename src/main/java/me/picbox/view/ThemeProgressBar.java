/*
 * Declares a ProgressBar subclass whose constructors and onAttachedToWindow only defer to
 * ProgressBar, so it draws and behaves like a plain ProgressBar.
 */
package me.picbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ThemeProgressBar extends ProgressBar {

    public ThemeProgressBar(Context context) {
        super(context);
    }

    public ThemeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
