/*
 * Lists wallpaper albums from a paged JSON source that PagerListAdapter holds as pager.
 * getAlbumListUrl builds the address for the current locale, getPagerClass names AlbumListData as
 * the pager type, and getDataCount and getAlbum read pager.items. Each row shows a resized cover,
 * a title and a description, and a click goes to AlbumClickListener.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;
import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.Album;
import me.picbox.model.AlbumListData;
import me.picbox.view.SquaredImageView;

public class WpAlbumListAdapter extends PagerListAdapter<AlbumListData> {

    public static final String TAG = "AlbumListAdapter";

    public WpAlbumListAdapter(Context context, String url) {
        super(context, url);
    }

    /**
     * Returns null while no pager or item list is loaded; otherwise index must be inside
     * pager.items.
     */
    private Album getAlbum(int index) {
        if (pager != null && pager.items != null) {
            return pager.items.get(index);
        }

        return null;
    }

    /**
     * With base URL B and a default locale of English, United States, the result is
     * B/wallpaper/album/en/US/1/list.json.
     */
    public static String getAlbumListUrl() {
        AppPrefs configuration = BaseApplication.getInstance().getConfiguration();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        return configuration.getBaseUrl() + "/wallpaper/album/" + language + "/" + country + "/1/list.json";
    }

    @Override
    public Class getPagerClass() {
        return AlbumListData.class;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.fragment_wp_album_item, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Album album = getAlbum(position);
        AlbumViewHolder holder = (AlbumViewHolder)viewHolder;

        // The divider is hidden only on the first row.
        holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // smallImg is preferred, and cover is used only when smallImg is empty. When both are
        // empty, no load starts and the image stays cleared.
        String cover = TextUtils.isEmpty(album.smallImg) ? album.cover : album.smallImg;

        int specialIconWidth = context.getResources().getDimensionPixelSize(R.dimen.wallpaper_special_icon_width);
        int specialIconHeight = context.getResources().getDimensionPixelSize(R.dimen.wallpaper_special_icon_height);

        // clear the recycled image before loading the new cover
        holder.specialIcon.setImageDrawable(null);
        if (!TextUtils.isEmpty(cover)) {
            // Tagging with the adapter's toString groups this adapter's Picasso requests, so they
            // can be paused or cancelled together by tag.
            Picasso.with(context)
                    .load(cover)
                    .tag(this.toString())
                    .resize(specialIconWidth, specialIconHeight)
                    .centerCrop().into(holder.specialIcon);
        }

        holder.specialTitle.setText(album.title);
        holder.specialDsc.setText(album.descript);

        holder.itemView.setOnClickListener(new AlbumClickListener(this,album));
    }


    @Override
    public int getDataCount() {
        return pager != null && pager.items != null ? pager.items.size() : 0;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_special_icon)
        SquaredImageView specialIcon;
        @Bind(R.id.txt_stl_title)
        TextView specialTitle;
        @Bind(R.id.txt_stl_dsc)
        TextView specialDsc;
        @Bind(R.id.line)
        View line;


        public AlbumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Runs after ButterKnife.bind because line is null before binding. It forces the
            // divider to 1 pixel high whatever the layout says.
            ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
            layoutParams.height = 1;
            line.setLayoutParams(layoutParams);
        }
    }
}
