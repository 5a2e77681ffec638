/*
 * Loads a font map off the main thread and installs it in a FontAdapter. doInBackground delegates
 * to loadInBackground, which reads the adapter's fontType when the task runs and picks asset fonts
 * for TYPE_DEFAULT, system fonts otherwise. onPostExecute, on the main thread, hands the map to
 * onFontsLoaded, which swaps the adapter's cache and name array together and redraws the list.
 */
package me.picbox.custom.adapter;

import android.graphics.Typeface;
import android.os.AsyncTask;

import java.util.HashMap;

import me.picbox.custom.text.FontCache;

class FontLoadTask extends AsyncTask<Void, Void, HashMap<String, Typeface>> {

    final FontAdapter adapter;

    public FontLoadTask(FontAdapter fontAdapter) {
        adapter = fontAdapter;
    }

    protected HashMap<String, Typeface> loadInBackground(Void... params) {
        if (adapter.fontType == FontAdapter.TYPE_DEFAULT)
            return FontCache.loadAssetFonts();
        else
            return FontCache.loadSystemFonts();
    }

    protected void onFontsLoaded(HashMap<String, Typeface> map) {
        adapter.fontCache = map;
        // Row order follows the HashMap's key iteration, which is unspecified.
        adapter.fontNames = map.keySet().toArray(new String[0]);
        adapter.notifyDataSetChanged();
        super.onPostExecute(map);
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(HashMap<String, Typeface> result) {
        onFontsLoaded(result);
    }

    @Override
    protected HashMap<String, Typeface> doInBackground(Void... params) {
        return loadInBackground(params);
    }
}
