/*
 * Supplies one list row per album in the host fragment's home data, reading the fragment's album
 * list on every call instead of keeping its own copy. getView reuses or inflates a row, sets its
 * divider, loads the thumbnail through Picasso and fills in the title and description.
 */
package me.picbox.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import me.picbox.R;
import me.picbox.model.Album;
import me.picbox.utils.ViewUtils;
import me.picbox.view.SquaredImageView;

class AlbumListAdapter extends BaseAdapter {
    final HomeFragment fragment;
    private Context context;

    LayoutInflater inflater;

    public AlbumListAdapter(HomeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Album getAlbum(int position) {
        return this.fragment.homeData.albums.get(position);
    }

    @Override
    public int getCount() {
        // A null album list counts as zero rows, so the list asks for no views before data is
        // loaded.
        return this.fragment.homeData.albums != null ? this.fragment.homeData.albums.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when albums are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup listView) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.home_album_item,
                    listView, false);
        }
        View divider = convertView.findViewById(R.id.divider);
        // Only the last row hides its divider. Every other row is reset to a visible divider 1
        // pixel high, which also undoes a hide left on a recycled row. With 5 albums, position 4
        // hides it and positions 0 to 3 show it.
        if (position == this.fragment.homeData.albums.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.height = 1;
            divider.setLayoutParams(layoutParams);
            divider.setVisibility(View.VISIBLE);
        }
        Album album = getAlbum(position);
        SquaredImageView imageView = (SquaredImageView) ViewUtils
                .findViewCached(convertView, R.id.home_grid_img);
        TextView titleTextView = (TextView) ViewUtils
                .findViewCached(convertView, R.id.home_grid_title);
        TextView contentTextView = (TextView) ViewUtils
                .findViewCached(convertView, R.id.home_grid_content);

        int width = this.fragment.getResources().getDimensionPixelSize(
                R.dimen.home_album_thumb_w);
        int height = this.fragment.getResources().getDimensionPixelSize(
                R.dimen.home_album_thumb_h);

        // Prefers the small image and falls back to the cover when smallImg is null or empty.
        // Picasso then resizes to the thumbnail dimensions and center-crops to fill them.
        String thumbUrl = TextUtils.isEmpty(album.smallImg) ? album.cover
                : album.smallImg;
        Picasso.with(this.context).load(thumbUrl).resize(width,height).centerCrop().into(imageView);
        titleTextView.setText(album.title);
        contentTextView.setText(album.descript);
        return convertView;
    }
}
