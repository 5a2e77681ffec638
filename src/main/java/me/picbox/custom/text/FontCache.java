/*
 * Caches typefaces in two static maps, each filled on its first lookup. One holds the app's fonts
 * asset folder plus two built-in defaults; the other holds fonts found in system font directories.
 * Each loader checks its map, rechecks under a shared lock, then builds a new map and swaps it in.
 * A caller that waited on the lock finds the map another caller built. The shared lock also
 * serializes asset and system loading.
 */
package me.picbox.custom.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

public class FontCache {

    private static HashMap<String,Typeface> assetFonts = new HashMap<String, Typeface>();

    private static HashMap<String,Typeface> systemFonts = new HashMap<String, Typeface>();

    /**
     * Returns null for unknown names; keys are lowercased file names without ".ttf".
     */
    public static Typeface getAssetTypeface(String name) {
        loadAssetFonts();
        return assetFonts.get(name);
    }

    private static Object lock = new Object();

    public static HashMap<String,Typeface> loadAssetFonts() {
        if(!assetFonts.isEmpty())
            return assetFonts;
        synchronized (lock) {
            if (!assetFonts.isEmpty())
                return assetFonts;

            HashMap<String,Typeface> fonts = new HashMap<String,Typeface>();
            // Seeding two entries keeps the map non-empty even if listing assets fails, so a
            // failed load is not retried.
            fonts.put("default",Typeface.DEFAULT);
            fonts.put("bold",Typeface.DEFAULT_BOLD);
            try {
                AssetManager assetManager = BaseApplication.getInstance().getAssets();
                Typeface itemTypeface;
                String [] fontFiles = BaseApplication.getInstance().getAssets().list("fonts");
                for(String f : fontFiles) {
                    itemTypeface = Typeface.createFromAsset(assetManager,"fonts/" + f);
                    // The key is lowercased only after the asset is opened, so the path keeps the
                    // file's real case: "Serif.TTF" is stored as "serif". A file named "bold.ttf"
                    // replaces the built-in bold entry.
                    f = f.toLowerCase();
                    if(f.endsWith(".ttf"))
                        f = f.substring(0,f.length() - 4);
                    fonts.put(f,itemTypeface);
                }
            } catch(Exception ex){
                if(AppConfig.DebugFlags) {
                    Log.e("Font",ex.getMessage(),ex);
                }
            }

            assetFonts = fonts;
        }

        return assetFonts;
    }

    public static Typeface getSystemTypeface(String name) {
        loadSystemFonts();
        return systemFonts.get(name);
    }

    /**
     * Keys are names from FontNameReader, and files that yield null are skipped. When two files
     * give the same name, the one scanned later wins. If no font is found, the map stays empty and
     * every call rescans.
     */
    public static HashMap<String,Typeface> loadSystemFonts() {
        if(!systemFonts.isEmpty())
            return systemFonts;

        synchronized (lock) {
            if (!systemFonts.isEmpty())
                return systemFonts;

            String [] dirs = new String[]{"/system/fonts","/system/font","/data/fonts"};
            FontNameReader reader = new FontNameReader();
            HashMap<String,Typeface> fonts = new HashMap<String,Typeface>();
            for(String d : dirs) {
                File p = new File(d);
                if(!p.exists())
                    continue;
                File [] files = p.listFiles();
                if(files != null) {
                    for(File f : files) {
                        String fontName = reader.readFontName(f.getAbsolutePath());
                        if(fontName != null) {
                            fonts.put(fontName, Typeface.createFromFile(f.getAbsolutePath()));
                        }
                    }
                }
            }
            systemFonts = fonts;
        }
        return systemFonts;
    }
}
