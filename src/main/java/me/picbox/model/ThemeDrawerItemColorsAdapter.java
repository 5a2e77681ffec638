/*
 * Adapter for the theme color grid, with one cell per ThemeUtils.primaryColors entry. Each cell
 * shows a circle in that entry's first color, and a marker flags the current theme. The adapter
 * reads ctx and colorMap from its ThemeDrawerItem, so it works only after that item's bindView has
 * run.
 */
package me.picbox.model;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import me.picbox.R;
import me.picbox.utils.ThemeUtils;
import me.picbox.view.CircleImageView;

class ThemeDrawerItemColorsAdapter extends BaseAdapter {
    final ThemeDrawerItem drawerItem;

    ThemeDrawerItemColorsAdapter(ThemeDrawerItem drawerItem) {
        this.drawerItem = drawerItem;
    }

    @Override
    public int getCount() {
        return ThemeUtils.primaryColors.length;
    }

    @Override
    public Object getItem(int i) {
        return ThemeUtils.primaryColors[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses convertView when one is given. The ColorDrawable for position i is made once, from
     * the color resource at primaryColors[i][0], and later calls take it from colorMap.
     * colorCurrent is visible only in the cell whose position equals the current theme index;
     * every other cell hides it with GONE.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Drawable colorDrawable = null;
        if (null == convertView) {
            convertView = View.inflate(drawerItem.ctx, R.layout.theme_color_item, null);
        }
        if (!drawerItem.colorMap.containsKey(String.valueOf(i))) {
            colorDrawable = new ColorDrawable(drawerItem.ctx.getResources().getColor(ThemeUtils.primaryColors[i][0]));
            drawerItem.colorMap.put(String.valueOf(i), (ColorDrawable) colorDrawable);
        }
        ((CircleImageView) convertView.findViewById(R.id.colorImage)).setImageDrawable(drawerItem.colorMap.get(String.valueOf(i)));
        convertView.findViewById(R.id.colorCurrent).setVisibility((ThemeUtils.getThemeIndex() == i) ? View.VISIBLE : View.GONE);
        return convertView;
    }

}
