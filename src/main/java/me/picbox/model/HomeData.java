/*
 * Serializable bundle of several content lists: op entries, albums, Lwp items, wallpapers and
 * users.
 */
package me.picbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.picbox.social.model.User;
import me.picbox.social.model.Wallpaper;

public class HomeData  implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<OpData> opDatas;
    public List<Album> albums;
    public List<Lwp> lwps;
    public List<Wallpaper> wallpapers;
    public List<User> users;

    /**
     * Copies wallpapers into a new ArrayList, or returns null when the list is absent. Later edits
     * to the result leave wallpapers unchanged.
     */
    public ArrayList<Wallpaper> getWallpaperArrayList() {
        if (wallpapers == null) {
            return null;
        }
        ArrayList<Wallpaper> l = new ArrayList<>();
        for (Wallpaper wp: wallpapers) {
            l.add(wp);
        }
        return l;
    }
}
