/*
 * Feed model filled from the "fetchFeedInfo" Parse cloud function. Both fetch methods send the
 * device's desired wallpaper width and height plus either a feed id or a wid. They turn the
 * returned map into a Feed by round-tripping it through Gson JSON. The caller's callback gets the
 * Feed, or null when the cloud call returned nothing, together with any ParseException.
 */
package me.picbox.social.model;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.base.BaseApplication;

public class Feed extends BaseObject {

    private static final long serialVersionUID = 1L;
    public User user;
    public Wallpaper wallpaper;
    public String content;
    public int raises;
    public boolean isRaise;
    public int comments;
    public User[] raiseUsers;
    public int status = 0;
    public float distance;
    public boolean isFollow;
    public List<Feed> relateFeeds;
    public String customData;
    public boolean isSelect;

    public static void fetchFeedInfo(String objectId, final FunctionCallback<Feed> callback) {
        Map<String, Object> params = new HashMap<>();
        // The "feedid" key selects the feed by id; fetchFeedInfoByWid sends a "wid" key instead to
        // the same cloud function.
        params.put("feedid", objectId);
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        ParseCloud.callFunctionInBackground("fetchFeedInfo", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object hashMap, ParseException e) {
                Feed feed = null;
                if (hashMap != null) {
                    Gson gson = new Gson();
                    // Writing the map to JSON and reading it back lets Gson fill Feed fields by
                    // matching key names, including nested objects typed as User and Wallpaper.
                    feed = gson.fromJson(gson.toJson(hashMap), Feed.class);
                }
                callback.done(feed, e);
            }
        });
    }

    public static void fetchFeedInfoByWid(String wid, final FunctionCallback<Feed> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("wid", wid);
        params.put("width", BaseApplication.getInstance().getWallpaperDesiredMinimumWidth());
        params.put("height", BaseApplication.getInstance().getWallpaperDesiredMinimumHeight());
        ParseCloud.callFunctionInBackground("fetchFeedInfo", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object hashMap, ParseException e) {
                Feed feed = null;
                if (hashMap != null) {
                    Gson gson = new Gson();
                    feed = gson.fromJson(gson.toJson(hashMap), Feed.class);
                }
                callback.done(feed, e);
            }
        });
    }
}
