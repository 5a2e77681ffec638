package me.picbox.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import me.picbox.activity.BaseActivity;
import me.picbox.base.BaseApplication;

public class ThemeUtils {

    /**
     * themeIds and themeColors both hold 19 entries, in matching order.
     */
    public static int[] themeIds = {
            2131230890,
            2131230888,
            2131230889,
            2131230877,
            2131230883,
            2131230872,
            2131230884,
            2131230875,
            2131230892,
            2131230881,
            2131230885,
            2131230886,
            2131230896,
            2131230870,
            2131230887,
            2131230876,
            2131230874,
            2131230882,
            2131230873,
    };

    /**
     * accentIds, primaryColors, iconIds and iconVariants each hold 5 entries, in matching order.
     */
    public static int[] accentIds = {
            2131230879,
            2131230891,
            2131230893,
            2131230880,
            2131230878
    };

    public static int[][] themeColors = {
            {2131493281,2131493283},
            {2131493245,2131493247},
            {2131493263,2131493265},
            {2131493098,2131493100},
            {2131493147,2131493149},
            {2131493016,2131493018},
            {2131493166,2131493168},
            {2131493056,2131493058},
            {2131493299,2131493299},
            {2131493119,2131493119},
            {2131493186,2131493186},
            {2131493207,2131493209},
            {2131493318,2131493320},
            {2131492997,2131492999},
            {2131493227,2131493229},
            {2131493080,2131493082},
            {2131493044,2131493046},
            {2131493137,2131493139},
            {2131493034,2131493036}};

    public static int[][] primaryColors = {
            {2131493366,2131493366},
            {2131492870,2131492871},
            {2131492869,2131492868},
            {2131493098,2131493100},
            {2131493359,2131493359},
    };

    public static int[] iconIds = {
            2131230895,
            2131230888,
            2131230876,
            2131230877,
            2131230871,
    };

    public static int[][] iconVariants = {
            {2131493362},
            {2131493364},
            {2131493365},
            {2131493363},
            {2131493361},
    };

    public static int getPrimaryColor(){
        // The saved theme colour index must be between 0 and 4 (primaryColors has 5 rows), or this
        // throws.
        return BaseApplication.getInstance().getResources().getColor(primaryColors[BaseActivity.getThemeIndex()][0]);
    }

    public static int getThemeColor(Context context, int attr) {
        // A null context or theme gives black instead of throwing.
        if (context == null || context.getTheme() == null) return Color.BLACK;
        TypedArray tintedAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        final int colorPrimary = tintedAttributes.getColor(0, Color.BLACK);
        // The TypedArray is recycled once the colour has been read, and must not be used after
        // that.
        tintedAttributes.recycle();
        return colorPrimary;
    }

    public static void setThemeIndex(final int index){
        BaseApplication.getInstance().getConfiguration().putInt("Theme_index",index);
    }

    public static int getThemeIndex(){
        return BaseApplication.getInstance().getConfiguration().getInt("Theme_index", 0);
    }

}
