/*
 * Returned by ThemeDrawerItem.getFactory to wrap an item view in a ThemeDrawerItemViewHolder.
 */
package me.picbox.model;

import android.view.View;

import com.mikepenz.materialdrawer.model.utils.ViewHolderFactory;

public class ThemeDrawerItemFactory implements ViewHolderFactory<ThemeDrawerItemViewHolder> {

    @Override
    public ThemeDrawerItemViewHolder factory(View view) {
        return new ThemeDrawerItemViewHolder(view);
    }
}
