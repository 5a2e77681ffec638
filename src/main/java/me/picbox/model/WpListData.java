/*
 * Pager page of ImageItemData wallpapers with URLs for the previous and next page. setItemList
 * stores the given list itself.
 */
package me.picbox.model;

import java.util.ArrayList;
import java.util.List;

public class WpListData implements Pager<ImageItemData> {
    public String title;
    public List<ImageItemData> items;
    public String preUrl;
    public String nextUrl;

    /**
     * Returns a new ArrayList holding the same items on every call, so callers can add or remove
     * entries without changing items. Returns null when items is null.
     */
    @Override
    public ArrayList<ImageItemData> getItemList() {
        if (items == null) return null;
        ArrayList<ImageItemData> al = new ArrayList<ImageItemData>();
        for (ImageItemData a : items) {
            al.add(a);
        }
        return al;
    }

    @Override
    public String getPreUrl() {
        return preUrl;
    }

    @Override
    public String getNextUrl() {
        return nextUrl;
    }

    @Override
    public void setItemList(ArrayList<ImageItemData> items) {
        this.items = items;
    }

    @Override
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
