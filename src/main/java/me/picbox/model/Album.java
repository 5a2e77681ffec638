/*
 * Album model that is filled from a Parse object and can build the URL of its wallpaper list.
 */
package me.picbox.model;

import com.parse.ParseObject;

import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.BaseObject;

public class Album extends BaseObject {
    public String title;
    public String descript;
    public String cover;
    public String smallImg;

    /**
     * Reads only title, descript and cover; smallImg is not set here. A null object leaves every
     * field unchanged.
     */
    public void fillBy(ParseObject parseObject) {
        if (parseObject != null) {
            this.title = (String) parseObject.get("title");
            this.descript = (String) parseObject.get("descript");
            this.cover = (String) parseObject.get("cover");
        }
    }

    /**
     * The path is the base URL, objectId, the desired wallpaper width and height, then 1. For
     * example, it could be .../wallpaper/album/<id>/1080/1920/1/wplist.json.
     */
    public String getWpListUrl() {
        AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
        int w = BaseApplication.getInstance().getWallpaperDesiredMinimumWidth();
        int h = BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
        return prefs.getBaseUrl() + "/wallpaper/album/"+objectId+"/"+w+"/"+h+"/1/wplist.json";
    }
}
