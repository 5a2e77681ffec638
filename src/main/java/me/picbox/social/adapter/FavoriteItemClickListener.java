/*
 * Handles a tap on a favorite tile: in selection mode it flips that tile's selection, otherwise it
 * opens the wallpaper viewer over every loaded favorite that has a wallpaper id, starting at the
 * tapped one.
 */
package me.picbox.social.adapter;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import me.picbox.R;
import me.picbox.fragment.WpInfoListFragment;
import me.picbox.social.model.Favorite;

class FavoriteItemClickListener implements View.OnClickListener {
    final UserFavoriteListAdapter adapter;
    final Favorite favorite;

    FavoriteItemClickListener(UserFavoriteListAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        // The tag is the adapter position stored when the tile was bound.
        int position = (int) view.getTag();
        if (adapter.selectionMode) {
            adapter.toggleSelection(view, position);
            // Unselecting the last selected tile leaves selection mode.
            if (adapter.getSelectedFavorites() == null || adapter.getSelectedFavorites().size() <= 0)
                adapter.setSelectionMode(false);
        } else {
            if (favorite.wallpaper == null || favorite.wallpaper.objectId == null) {
                Toast.makeText(adapter.getContext(), R.string.tips_load_wp_list_error, Toast.LENGTH_SHORT).show();
            } else {
                ArrayList wallpapers = new ArrayList<>();
                // This loop variable shadows the field; after the loop, favorite again means the
                // tapped item. Example: A and C have ids and B has none, so tapping C passes [A,
                // C] and starts at C.
                for (Favorite favorite : adapter.favorites) {
                    if (favorite.wallpaper != null && favorite.wallpaper.objectId != null) {
                        wallpapers.add(favorite.wallpaper);
                    }
                }
                WpInfoListFragment.start(adapter.getContext(), wallpapers, favorite.wallpaper);
            }
        }
    }
}
