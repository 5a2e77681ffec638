/*
 * Holds the views of the theme drawer row, looked up once by id: the row itself, the icon, the
 * name and the color grid. ThemeDrawerItem.bindView reads them.
 */
package me.picbox.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import me.picbox.R;

class ThemeDrawerItemViewHolder extends RecyclerView.ViewHolder {
    View view;
    ImageView icon;
    TextView name;

    GridView grid;

    public ThemeDrawerItemViewHolder(View view) {
        super(view);

        this.view = view;
        // findViewById returns null when the layout lacks an id, and bindView would then fail when
        // it uses that view.
        this.icon = (ImageView) view.findViewById(R.id.material_drawer_icon);
        this.name = (TextView) view.findViewById(R.id.material_drawer_name);
        this.grid = (GridView) view.findViewById(R.id.colorGrid);
    }
}
