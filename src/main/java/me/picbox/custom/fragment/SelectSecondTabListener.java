/*
 * Click handler for the second font tab. It marks this tab selected, clears the first, and
 * switches the shared FontAdapter to font type 0 before reloading.
 */
package me.picbox.custom.fragment;

import android.view.View;

import me.picbox.custom.adapter.FontAdapter;

class SelectSecondTabListener implements View.OnClickListener {
    final FontTypesFragment fragment;
    final View firstTab;
    final View secondTab;
    final FontAdapter adapter;

    SelectSecondTabListener(FontTypesFragment fragment, View firstTab, View secondTab, FontAdapter adapter) {
        this.fragment = fragment;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        firstTab.setSelected(false);
        secondTab.setSelected(true);
        // Type 0 is also the type FontTypesFragment constructs the adapter with.
        adapter.setFontType(0);
        adapter.loadFonts();
    }
}
