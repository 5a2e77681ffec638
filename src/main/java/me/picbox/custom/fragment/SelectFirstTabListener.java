/*
 * Click handler for the first font tab. It marks this tab selected, clears the second, and
 * switches the shared FontAdapter to font type 1 before reloading its fonts.
 */
package me.picbox.custom.fragment;

import android.view.View;

import me.picbox.custom.adapter.FontAdapter;

class SelectFirstTabListener implements View.OnClickListener {
    final FontTypesFragment fragment;
    final View firstTab;
    final View secondTab;
    final FontAdapter adapter;

    SelectFirstTabListener(FontTypesFragment fragment, View firstTab, View secondTab, FontAdapter adapter) {
        this.fragment = fragment;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        firstTab.setSelected(true);
        secondTab.setSelected(false);
        // Type 1 is specific to this tab; the second tab and the adapter's initial state use 0.
        adapter.setFontType(1);
        adapter.loadFonts();
    }
}
