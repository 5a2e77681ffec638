/*
 * Extends SwipeRefreshLayout so that pull-to-refresh works only while an app bar is fully
 * expanded. The constructors read the indicator color from the theme. onAttachedToWindow applies
 * that color and subscribes to the AppBarLayout with id app_bar_layout in the host Activity;
 * onDetachedFromWindow unsubscribes.
 */
package me.picbox.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import me.picbox.R;

public class SwipeRefreshLayout4Appbar extends SwipeRefreshLayout implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBarLayout;
    /**
     * Resolved in each constructor; the literal passed to getColor is used when the theme lacks
     * swipeRefreshColor.
     */
    private int refreshColor;

    public SwipeRefreshLayout4Appbar(Context context) {
        super(context);

        // retrieve refresh indicator color from the theme
        TypedArray a = this.getContext().obtainStyledAttributes(new int[] {R.attr.swipeRefreshColor});
        refreshColor = a.getColor(0, 0xFFFFFF00);
        a.recycle();
    }

    public SwipeRefreshLayout4Appbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // retrieve refresh indicator color from the theme
        TypedArray a = this.getContext().obtainStyledAttributes(new int[] {R.attr.swipeRefreshColor});
        refreshColor = a.getColor(0, 0xFFFFFF00);
        a.recycle();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
        // only enable swipe refresh when appBarLayout expand completely
        setEnabled(verticalOffset == 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // set the refresh indicator color
        setColorSchemeColors(refreshColor);

        // If the context is not an Activity, or no view has that id, no listener is added and the
        // gesture stays enabled.
        if (this.getContext() instanceof Activity) {
            appBarLayout = (AppBarLayout) ((Activity) getContext()).findViewById(R.id.app_bar_layout);
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener stops the AppBarLayout from holding this view after detach, and
        // clearing the field makes the next attach look the bar up again.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
            appBarLayout = null;
        }
        super.onDetachedFromWindow();
    }
}
