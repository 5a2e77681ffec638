package me.picbox.utils;

import android.content.Context;

/**
 * Screen size and unit conversions.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtils.getScreenSize(context).y;
    }

    /**
     * Rounds to the nearest pixel, e.g. 16dp at density 3 gives 48.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts a pixel size to the sp units that TextView.setTextSize takes.
     */
    public static float convertSize(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Width of one cell when the screen is split into columns with spacing pixels around and
     * between them.
     */
    public static int getGridItemWidth(Context context, int columns, int spacing) {
        return (getScreenWidth(context) - spacing * (columns + 1)) / columns;
    }
}
