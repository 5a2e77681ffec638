/*
 * Builds the text color palette. loadColors parses the default_colors resource into rows of
 * colors, and onCreateView fills the inflated layout's rows of swatches with them. Each swatch is
 * tagged with its color and given a ColorSwatchClickListener, which recolors the focused text of
 * the activity's GraffitiImageView.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.view.CircleImageView;

public class FontColorFragment extends Fragment {
    public static final String TAG = "FontColorFragment";

    private Context context;
    /**
     * Row i fills the layout's i-th row of swatches.
     */
    private List<int[]> colorRows;

    GraffitiImageView graffitiView;

    public void loadColors() {
        colorRows = new ArrayList<int[]>();
        String [] colors = getContext().getResources().getStringArray(R.array.default_colors);
        if(colors != null) {
            int [] colorInts = new int[colors.length];
            for(int i=0;i<colors.length;i++) {
                colorInts[i] = Color.parseColor(colors[i]);
            }

            // rows alternate between 8 and 7 colors
            boolean hasMore = colorInts.length > 8;
            // With eight or fewer colors the loop never runs, and colorRows stays empty.
            int start = 0;
            int index = 1;

            while (hasMore) {
                // The odd/even index picks the row length, starting at 1, so with 23 colors the
                // rows are [0,8), [8,15) and [15,23). If a row's end passes the array length,
                // copyOfRange fills the missing slots with 0.
                int end = index % 2  == 0 ? start + 7 : start + 8;
                int [] colorRow = Arrays.copyOfRange(colorInts, start, end);
                colorRows.add(colorRow);
                hasMore = end < colorInts.length;
                start = end;
                index++;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Runs before the loop below reads colorRows, and rebuilds the list each time the view is
        // created.
        loadColors();

        graffitiView = ((WallpaperCustomActivity)getActivity()).getGraffitiView();

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.inc_text_color, null);

        // Row i and swatch j read colorRows.get(i)[j] directly. The layout therefore must not have
        // more rows, or more swatches in a row, than loadColors produced.
        for(int i=0;i<rootView.getChildCount();i++) {
            LinearLayout row = (LinearLayout) rootView.getChildAt(i);
            int [] colors = colorRows.get(i);
            for(int j=0;j<row.getChildCount();j++) {
                ViewGroup swatch = (ViewGroup) row.getChildAt(j);

                ((CircleImageView)swatch.getChildAt(0)).setImageDrawable(new ColorDrawable(colors[j]));
                // The tag carries the color that ColorSwatchClickListener unboxes on tap.
                swatch.setTag(colors[j]);
                swatch.setOnClickListener(new ColorSwatchClickListener(this));

            }
        }


        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
