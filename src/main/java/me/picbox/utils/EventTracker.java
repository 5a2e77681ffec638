/*
 * Sends Umeng analytics events for downloads, wallpaper sets and favorites, bucketing each
 * wallpaper ID so that one event name covers a block of 10000 IDs and its parameter key a
 * sub-block of 1000.
 */
package me.picbox.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static void trackDownload(Context context,Integer wallpaperId){
        // A null ID or -1 sends nothing. For ID 123456 the event is "download12", the key "id3"
        // and the value "123456"; the set and favorite events below split IDs the same way.
        if (wallpaperId != null && wallpaperId != -1){
            String event = "download" + wallpaperId / 10000;
            String id = "id" + (wallpaperId % 10000) / 1000;
            Map<String, String> map = new HashMap<String, String>();
            map.put(id, wallpaperId + "");
            MobclickAgent.onEvent(context,event, map);
        }
    }

    public static void trackDownloadByName(Context context,String wallpaperName){
    }

    public static void trackSetWallpaper(Context context,Integer wallpaperId){
        if (wallpaperId != null && wallpaperId != -1){
            String event = "set_wallpaper" + wallpaperId / 10000;
            String id = "id" + (wallpaperId % 10000) / 1000;
            Map<String, String> map = new HashMap<String, String>();
            map.put(id, wallpaperId + "");
            MobclickAgent.onEvent(context,event, map);
        }
    }

    public static void trackSetWallpaperByName(Context context,String wallpaperName){
    }

    public static void trackFavorite(Context context,Integer wallpaperId){
        if (wallpaperId != null && wallpaperId != -1){
            String event = "favorite" + wallpaperId / 10000;
            String id = "id" + (wallpaperId % 10000) / 1000;
            Map<String, String> map = new HashMap<String, String>();
            map.put(id, wallpaperId + "");
            MobclickAgent.onEvent(context,event, map);
        }
    }

    public static void trackFavoriteByName(Context context,String wallpaperName){
    }
}
