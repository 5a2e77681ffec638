/*
 * Lists the picker's albums straight from the activity's folders list, showing each album's name
 * and a square Picasso thumbnail of its cover sized by picker_item_width. Rows are reused through
 * a PickerViewHolder kept in the view tag. The album at position 0 shows only its title, with no
 * thumbnail.
 */
package me.picbox.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import me.picbox.R;

class PickerAdapter extends BaseAdapter {
    final PicturePickActivity activity;

    PickerAdapter(PicturePickActivity activity) {
        this.activity = activity;
    }

    public LocalAlbum getAlbum(int position) {
        // Reads the activity's folders list on every call rather than keeping its own copy.
        return activity.folders.get(position);
    }

    @Override
    public int getCount() {
        return activity.folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getAlbum(position);
        PickerViewHolder holder;
        if (convertView == null) {
            holder = new PickerViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.listitem_picker_grid, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (PickerViewHolder) convertView.getTag();
        }
        // Reset to visible on every bind, because a recycled row may have been the hidden
        // position-0 row.
        holder.thumbnail.setVisibility(View.VISIBLE);

        int size = activity.getResources().getDimensionPixelSize(R.dimen.picker_item_width);
        String coverPath = getAlbum(position).getCoverPath();
        // Only albums with a cover path get an image loaded.
        if (coverPath != null) {
            com.squareup.picasso.Picasso.with(activity).load(new File(coverPath)).resize(size, size).centerCrop().into(holder.thumbnail);
        }

        if (position == 0) {
            holder.thumbnail.setVisibility(View.GONE);
        }
        holder.title.setText(getAlbum(position).getName());

        return convertView;
    }
}
