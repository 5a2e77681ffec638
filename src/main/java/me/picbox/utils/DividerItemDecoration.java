package me.picbox.utils;

import android.content.Context;

/**
 * A list divider drawn with the theme's listDivider, between the rows of a vertical (1) or the
 * columns of a horizontal (0) list.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
