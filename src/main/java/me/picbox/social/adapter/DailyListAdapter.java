/*
 * Shows daily picks, each with a date, a title and a grid of wallpaper thumbnails. The data is the
 * pager's Daily items, and getPagerClass names DailyListData as the page type. getDailyListUrl
 * builds the list URL from the configured base URL and the device's desired wallpaper size.
 * createItemHolder computes the square thumbnail size that bindItemHolder then applies to each
 * bound grid cell. A thumbnail click opens the day's wallpaper list at the tapped entry.
 */
package me.picbox.social.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.Daily;
import me.picbox.model.DailyListData;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.DisplayUtils;
import me.picbox.view.SquaredImageView;

public class DailyListAdapter extends PagerListAdapter<DailyListData> {

    public static final String TAG = "CommonAdapter";
    private int itemSize;

    public DailyListAdapter(Context context, String dailyListUrl) {
        super(context, dailyListUrl);
    }

    /**
     * For a desired size of 1080 by 1920, the result is the base URL followed by
     * "/wallpaper/dailyv2/1080/1920/1/list.json".
     */
    public static String getDailyListUrl() {
        AppPrefs configPrefs = BaseApplication.getInstance().getConfiguration();
        int width = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
        int height = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
        return configPrefs.getBaseUrl() + "/wallpaper/dailyv2/" + width + "/" + height + "/1/list.json";
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.daily_itemview, parent, false);
        // Three columns across the screen width minus 36 dp. If 36 dp is 108 px, a 1080 px screen
        // gives (1080 − 108) / 3 = 324 px per cell.
        itemSize = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(getContext(), 36.0F)) / 3;
        return new DailyViewHolder(this,v);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Daily daily = getDaily(position);
        View v = holder.itemView;
        TextView textView = (TextView) v.findViewById(R.id.date);
        // Day strings are parsed as yyyyMMdd and shown as dd/MM/yyyy; a string that fails to parse
        // is shown as it is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(daily.day);
            sdf.applyPattern("dd/MM/yyyy");
            textView.setText(sdf.format(date));
        } catch (ParseException e) {
            textView.setText(daily.day);
        }

        TextView titleView = (TextView) v.findViewById(R.id.title);
        titleView.setText(daily.title);
        GridLayout grideLayout = (GridLayout) v.findViewById(R.id.wallpaperGrid);
        // Binds only as many cells as both the wallpaper list and the grid have; any other cells
        // are cleared of their image and click listener.
        for (int i = 0; i < daily.wps.size() && i < grideLayout.getChildCount(); i++) {

            Wallpaper wp = daily.wps.get(i);
            ViewGroup container = (ViewGroup)grideLayout.getChildAt(i);
            SquaredImageView image = (SquaredImageView)container.getChildAt(0);
            image.getLayoutParams().width = itemSize;
            image.getLayoutParams().height = itemSize;
            image.setImageDrawable(null);
            Picasso.with(context).load(wp.smallImg).tag(toString()).resize(itemSize, itemSize).centerCrop().into(image);
            // Stores the cell index as the tag; DailyWallpaperClickListener reads it back to pick
            // the wallpaper.
            image.setTag(i);
            image.setOnClickListener(new DailyWallpaperClickListener(this, daily));

        }
        // For cells past the day's wallpaper count, any pending load is cancelled and the image
        // and listener are cleared, so a recycled holder shows nothing left over.
        for (int i = daily.wps.size(); i < grideLayout.getChildCount(); i++) {
            SquaredImageView image = (SquaredImageView)((ViewGroup)grideLayout.getChildAt(i)).getChildAt(0);
            Picasso.with(context).cancelRequest(image);
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        }
    }


    public Daily getDaily(int position) {
        // Returns null when no page is loaded; otherwise position must lie within pager.items.
        return (pager == null || pager.items == null ? null : pager.items.get(position));
    }

    @Override
    public int getDataCount() {
        // Stays 0 until a page with items is present.
        return (pager == null || pager.items == null ? 0 : pager.items.size());
    }

    @Override
    public Class getPagerClass() {
        return DailyListData.class;
    }
}
