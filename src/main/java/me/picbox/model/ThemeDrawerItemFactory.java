package me.picbox.model;

import android.view.View;

import com.mikepenz.materialdrawer.e.b.b;

/**
 * Creates a ThemeDrawerItemViewHolder for each row view.
 */
public class ThemeDrawerItemFactory implements b<ThemeDrawerItemViewHolder> {

    @Override
    public ThemeDrawerItemViewHolder factory(View view) {
        return new ThemeDrawerItemViewHolder(view);
    }
}
