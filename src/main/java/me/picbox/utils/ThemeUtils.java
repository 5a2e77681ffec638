/*
 * Holds tables of style and color resource IDs chosen by a theme index, and stores that index in
 * the application configuration under "Theme_index". themeIds and themeColors list the same 19
 * colors in the same order, and each color row holds a 500 and a second shade. primaryColors and
 * iconIds follow one white, pink, deep orange, deep purple, black order, and iconVariants also has
 * 5 rows. getThemeColor reads any color attribute from a context's theme.
 */
package me.picbox.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.base.BaseApplication;

public class ThemeUtils {

    public static int[] themeIds = {
            R.style.AppTheme_Red,
            R.style.AppTheme_Pink,
            R.style.AppTheme_Purple,
            R.style.AppTheme_DeepPurple,
            R.style.AppTheme_Indigo,
            R.style.AppTheme_Blue,
            R.style.AppTheme_LightBlue,
            R.style.AppTheme_Cyan,
            R.style.AppTheme_Teal,
            R.style.AppTheme_Green,
            R.style.AppTheme_LightGreen,
            R.style.AppTheme_Lime,
            R.style.AppTheme_Yellow,
            R.style.AppTheme_Amber,
            R.style.AppTheme_Orange,
            R.style.AppTheme_DeepOrange,
            R.style.AppTheme_Brown,
            R.style.AppTheme_Grey,
            R.style.AppTheme_BlueGrey,
    };

    public static int[] accentIds = {
            R.style.AppTheme_Fuchsia,
            R.style.AppTheme_Sky,
            R.style.AppTheme_Violet,
            R.style.AppTheme_Gold,
            R.style.AppTheme_Emerald
    };

    public static int[][] themeColors = {
            {R.color.md_red_500,R.color.md_red_700},
            {R.color.md_pink_500,R.color.md_pink_700},
            {R.color.md_purple_500,R.color.md_purple_700},
            {R.color.md_deep_purple_500,R.color.md_deep_purple_700},
            {R.color.md_indigo_500,R.color.md_indigo_700},
            {R.color.md_blue_500,R.color.md_blue_700},
            {R.color.md_light_blue_500,R.color.md_light_blue_700},
            {R.color.md_cyan_500,R.color.md_cyan_700},
            {R.color.md_teal_500,R.color.md_teal_500},
            {R.color.md_green_500,R.color.md_green_500},
            {R.color.md_light_green_500,R.color.md_light_green_500},
            {R.color.md_lime_500,R.color.md_lime_700},
            {R.color.md_yellow_500,R.color.md_yellow_700},
            {R.color.md_amber_500,R.color.md_amber_700},
            {R.color.md_orange_500,R.color.md_orange_700},
            {R.color.md_deep_orange_500,R.color.md_deep_orange_700},
            {R.color.md_brown_500,R.color.md_brown_700},
            {R.color.md_grey_500,R.color.md_grey_700},
            {R.color.md_blue_grey_500,R.color.md_blue_grey_700}};

    public static int[][] primaryColors = {
            {R.color.theme_color_white,R.color.theme_color_white},
            {R.color.Pink_theme_color,R.color.Pink_theme_statusbar_color},
            {R.color.DeepOrange_theme_color,R.color.DeepOrange_statusbar_color},
            {R.color.md_deep_purple_500,R.color.md_deep_purple_700},
            {R.color.theme_background_black,R.color.theme_background_black},
    };

    public static int[] iconIds = {
            R.style.AppTheme_White,
            R.style.AppTheme_Pink,
            R.style.AppTheme_DeepOrange,
            R.style.AppTheme_DeepPurple,
            R.style.AppTheme_Black,
    };

    public static int[][] iconVariants = {
            {R.color.theme_color_first},
            {R.color.theme_color_second},
            {R.color.theme_color_third},
            {R.color.theme_color_fourth},
            {R.color.theme_color_fifth},
    };

    public static int getPrimaryColor(){
        // Uses the index from BaseActivity.getThemeIndex, not getThemeIndex below. It must be 0 to
        // 4, the row count of primaryColors, or an ArrayIndexOutOfBoundsException follows. Only
        // column 0 is read.
        return BaseApplication.getInstance().getResources().getColor(primaryColors[BaseActivity.getThemeIndex()][0]);
    }

    public static int getThemeColor(Context context, int attr) {
        // A null context or theme, and an attribute the theme does not define, both yield
        // Color.BLACK.
        if (context == null || context.getTheme() == null) return Color.BLACK;
        TypedArray tintedAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        final int colorPrimary = tintedAttributes.getColor(0, Color.BLACK);
        // The TypedArray must be recycled after reading because the framework reuses these arrays.
        tintedAttributes.recycle();
        return colorPrimary;
    }

    public static void setThemeIndex(final int index){
        // getThemeIndex reads the same key and returns 0 when nothing has been stored.
        BaseApplication.getInstance().getConfiguration().putInt("Theme_index",index);
    }

    public static int getThemeIndex(){
        return BaseApplication.getInstance().getConfiguration().getInt("Theme_index", 0);
    }

}
