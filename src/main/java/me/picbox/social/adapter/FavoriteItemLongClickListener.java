/*
 * Long-pressing an unselected favorite selects it, first entering selection mode if nothing was
 * selected yet; a long press on an already selected tile changes nothing.
 */
package me.picbox.social.adapter;

import android.view.View;

class FavoriteItemLongClickListener implements View.OnLongClickListener {
    final UserFavoriteListAdapter adapter;
    FavoriteItemLongClickListener(UserFavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        int index = (int) view.getTag();
        boolean selectionChanged = false;
        if (!adapter.getFavorite(index).isSelected) {
            if (adapter.getSelectedFavorites() == null || adapter.getSelectedFavorites().size() <= 0)
                adapter.setSelectionMode(true);
            adapter.toggleSelection(view, index);
            selectionChanged = true;
        }
        // True consumes the press; for an already selected tile false leaves the long press
        // unconsumed.
        return selectionChanged;
    }
}
