/*
 * Long press on an unselected cell starts or extends selection. Selection mode is switched on
 * first if nothing was selected yet, then the item is toggled.
 */
package me.picbox.social.adapter;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {

    final LocalImageGridAdapter adapter;

    ImageLongClickListener(LocalImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int pos = (Integer) v.getTag();

        if (!adapter.getItem(pos).isSeleted) {
            if (adapter.getSelectedItems() == null || adapter.getSelectedItems().size() <= 0) {
                adapter.setSelectionMode(true);
            }

            adapter.toggleSelection(v, pos);
            return true;
        }
        // For a cell that is already selected, returning false leaves the long press unconsumed.
        return false;
    }
}
