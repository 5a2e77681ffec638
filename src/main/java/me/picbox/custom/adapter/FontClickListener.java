/*
 * Reports a tapped font row: at click time it looks up the row's Typeface in the adapter's current
 * cache, so a reload between bind and click yields the new map's entry or null, and nothing
 * happens while no listener is set.
 */
package me.picbox.custom.adapter;

import android.graphics.Typeface;
import android.view.View;

class FontClickListener implements View.OnClickListener {

    final FontAdapter adapter;
    final String fontName;

    FontClickListener(FontAdapter fontAdapter, String fontName) {
        adapter = fontAdapter;
        this.fontName = fontName;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            Typeface typeface = adapter.fontCache.get(fontName);
            adapter.listener.onFontSelected(fontName, typeface);
        }
    }
}
