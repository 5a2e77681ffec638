/*
 * Callback that receives the chosen font's name and its cached Typeface.
 */
package me.picbox.custom.adapter;

import android.graphics.Typeface;

public interface FontSelectListener {

    public void onFontSelected(String fontName, Typeface typeface);
}
