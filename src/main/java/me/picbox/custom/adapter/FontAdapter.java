/*
 * Lists font names in a RecyclerView, drawing each row's label in its own Typeface and reporting
 * clicks to a FontSelectListener. Rows appear only after loadFonts runs a FontLoadTask, which
 * fills fontCache and fontNames from one map and then notifies the adapter. Until then fontCache
 * is the empty map created here, so the count stays 0. Each bound row gets a FontClickListener
 * that looks its font up in fontCache by name.
 */
package me.picbox.custom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import me.picbox.R;

public class FontAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first load finishes; it is built from the same map's keys as fontCache, so
     * position i names a key of that cache.
     */
    String[] fontNames;
    FontSelectListener listener;
    /**
     * Replaced as a whole by FontLoadTask when a load finishes.
     */
    HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();
    /**
     * TYPE_DEFAULT makes FontLoadTask load asset fonts; any other value loads system fonts.
     */
    int fontType = 0;
    private Context context;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FONT_LIST = 1;

    public FontAdapter(Context context, int type) {
        this.context = context;
        fontType = type;
    }

    @Override
    public int getItemCount() {
        // Uses the cache size because it is 0 before loading, while fontNames is still null.
        return fontCache == null ? 0 : fontCache.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFontViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFont((FontViewHolder) holder, position);
    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    public void bindFont(FontViewHolder holder, int position) {
        String fontName = getFontName(position);
        holder.label.setText(fontName);
        holder.label.setTypeface(fontCache.get(fontName));
        // A new listener per bind captures this row's name, so a recycled holder reports its
        // current font.
        holder.root.setOnClickListener(new FontClickListener(this,fontName));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's XML layout params, so the minimum width
        // below is what makes a row as wide as the list.
        View v = View.inflate(context, R.layout.font_type_item,null);
        int parentWidth = parent.getWidth();
        Log.d("custom", "parent width:" + parentWidth);
        v.setMinimumWidth(parentWidth);
        return new FontViewHolder(this, v);
    }

    @SuppressLint("NewApi")
    public void loadFonts() {
        // From Honeycomb on, plain execute is serial, so the thread pool lets this load run beside
        // other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new FontLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new FontLoadTask(this).execute();
    }

    /**
     * Throws on a null array if called before the first load completes.
     */
    public String getFontName(int position) {
        return fontNames[position];
    }

    /**
     * Does not reload; the new type takes effect at the next loadFonts.
     */
    public void setFontType(int type) {
        this.fontType = type;
    }
}
