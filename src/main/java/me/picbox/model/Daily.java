/*
 * One day's entry, holding a title and its wallpapers.
 */
package me.picbox.model;

import java.util.ArrayList;
import java.util.List;

import me.picbox.social.model.BaseObject;

public class Daily extends BaseObject {
    public String day;
    public String title;
    public List<ImageItemData> wps;

    /**
     * Copies wps into a new ArrayList on each call, or returns null when wps is null.
     */
    public ArrayList<ImageItemData> getItemList() {
        if (wps == null) return null;
        ArrayList<ImageItemData> al = new ArrayList<ImageItemData>();
        for (ImageItemData a : wps) {
            al.add(a);
        }
        return al;
    }
}
