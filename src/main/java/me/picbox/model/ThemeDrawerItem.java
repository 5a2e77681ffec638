/*
 * Drawer entry that shows a name, an icon and a grid of theme colors; picking a color switches the
 * app theme index. bindView stores the view's Context, builds a ThemeDrawerItemColorsAdapter for
 * the grid and registers this item as the grid's click listener. Both the adapter and onItemClick
 * therefore depend on ctx having been set by an earlier bind. colorMap caches one ColorDrawable
 * per grid position for the adapter.
 */
package me.picbox.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.utils.ThemeUtils;

public class ThemeDrawerItem extends BaseDrawerItem<ThemeDrawerItem> implements AdapterView.OnItemClickListener {
    /**
     * Set in bindView. The colors adapter reads it to inflate views and resolve colors, and
     * onItemClick reads it to log the event and restart.
     */
    Context ctx;
    private ThemeDrawerItemColorsAdapter mdColorsAdapter;

    /**
     * Keyed by grid position as a string, e.g. "3". The adapter fills it lazily, and it lasts
     * across binds.
     */
    Map<String, ColorDrawable> colorMap = new HashMap<>();

    @Override
    public ViewHolderFactory getFactory() {
        return new ThemeDrawerItemFactory();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.theme_drawer_item;
    }

    @Override
    public String getType() {
        return "THEME_ITEM";
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        //get the context
        ctx = viewHolder.itemView.getContext();
        TypedValue typedValue = new TypedValue();
        // References are not resolved, and the attribute's raw data below serves as both the
        // normal text color and the normal icon color.
        ctx.getTheme().resolveAttribute(R.attr.material_drawer_profileIconTheme, typedValue, false);
        ThemeDrawerItemViewHolder holder = (ThemeDrawerItemViewHolder) viewHolder;
        //set the identifier from the drawerItem here
        holder.itemView.setId(getIdentifier());

        //set the selected state
        holder.itemView.setSelected(isSelected());
        holder.itemView.setTag(this);

        getSelectedColor(ctx);
        //define the text color dependent if selected/normal
        int color = typedValue.data;

        int selectedTextColor = getSelectedTextColor(ctx);
        //define the normal icon color
        int iconColor = typedValue.data;

        int selectedIconColor = getSelectedIconColor(ctx);

        //set the text for the name
        StringHolder.applyTo(getName(), holder.name);
        //set the colors for textViews
        holder.name.setTextColor(getTextColorStateList(color, selectedTextColor));

        //set the colors for the image
        Drawable directionIcon = ImageHolder.decideIcon(getIcon(), ctx, iconColor, isIconTinted(), 1);
        Drawable selectedDirectionIcon = ImageHolder.decideIcon(getSelectedIcon(), ctx, selectedIconColor, isIconTinted(), 1);
        ImageHolder.applyMultiIconTo(directionIcon, iconColor, selectedDirectionIcon, selectedIconColor, isIconTinted(), holder.icon);

        DrawerUIUtils.setDrawerVerticalPadding(holder.view);

        // A new adapter is made on each bind, and onItemClick refreshes whichever one was made
        // last.
        mdColorsAdapter = new ThemeDrawerItemColorsAdapter(this);
        holder.grid.setAdapter(mdColorsAdapter);
        holder.grid.setSelector(R.drawable.abc_list_selector_holo_light);
        holder.grid.setOnItemClickListener(this);
        onPostBindView(this, viewHolder.itemView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A grid position equals a theme index into ThemeUtils.primaryColors. Clicking the current
        // theme does nothing.
        if (position != ThemeUtils.getThemeIndex()) {
            ThemeUtils.setThemeIndex(position);
            mobclickAgentEvent(position);
            mdColorsAdapter.notifyDataSetChanged();
            // Restarts only when ctx is a BaseActivity. Otherwise the index changes and the grid
            // marker moves, but nothing else here is redrawn.
            if (this.ctx instanceof BaseActivity) {
                ((BaseActivity) this.ctx).restart();
            }
        }
    }

    /**
     * Builds the event name by replacing "index" in the template, so theme 3 logs "nav_theme_3".
     */
    public void mobclickAgentEvent(int themeIndex) {
        String s = "nav_theme_index";
        s = s.replace("index", String.valueOf(themeIndex));
        MobclickAgent.onEvent(this.ctx, s);
    }
}
