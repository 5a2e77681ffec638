/*
 * Feeds the picture picker's thumbnail grid from a list of file paths. setItems swaps the list and
 * refreshes the grid, and getView reuses rows through a GridViewHolder kept in the view tag, sizes
 * cells from the screen width and loads each file with Picasso. When the activity's pickMode is 1,
 * each cell's overlay and checkbox follow the activity's selectedPaths; in any other mode both
 * stay hidden.
 */
package me.picbox.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.utils.DisplayUtils;

class GridAdapter extends BaseAdapter {
    final PicturePickActivity activity;
    /**
     * Replaced whole by setItems; adapter positions index straight into it.
     */
    public List<String> items = new ArrayList<String>();

    GridAdapter(PicturePickActivity activity) {
        this.activity = activity;
    }

    public String getPath(int position) {
        return items.get(position);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = getPath(position);
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.listitem_picker_thumbnail, null);
            // Minimum cell side is a third of the screen width less 3 dp; for example, on a 1080
            // px screen where 3 dp is 9 px, it is 360 - 9 = 351 px.
            int divider = DisplayUtils.getScreenWidth(activity) / 3
                    - DisplayUtils.dpToPx(activity, 3.0F);

            holder.image = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.image.setMinimumWidth(divider);
            holder.image.setMinimumHeight(divider);

            holder.overlay = convertView.findViewById(R.id.overlay);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // pick mode 1: several pictures may be selected
        if (activity.pickMode == 1) {
            if (activity.selectedPaths.contains(path)) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.checkBox.setSelected(true);
            } else {
                holder.overlay.setVisibility(View.GONE);
                holder.checkBox.setSelected(false);
            }
            // Written on every bind, because a recycled row's checkbox would otherwise still carry
            // its previous path.
            holder.checkBox.setTag(path);
        } else {
            holder.overlay.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }

        // Thumbnails are decoded at a third of the screen width and center-cropped to a square.
        int size = DisplayUtils.getScreenWidth(activity) / 3;
        // Clears the recycled image first so the old picture does not show while the new one
        // loads.
        holder.image.setImageDrawable(null);
        com.squareup.picasso.Picasso.with(BaseActivity.getInstance()).load(new File(getPath(position))).resize(size, size).centerCrop().into(holder.image);

        return convertView;
    }
}
