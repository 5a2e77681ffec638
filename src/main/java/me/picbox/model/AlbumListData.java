/*
 * Page of albums for the Pager interface, with URLs for the previous and next page. setItemList
 * stores the given list itself.
 */
package me.picbox.model;

import java.util.ArrayList;
import java.util.List;

public class AlbumListData implements Pager<Album> {
    public String title;
    public List<Album> items;
    public String preUrl;
    public String nextUrl;

    /**
     * Returns a fresh copy on each call, so callers can change it without touching items. Returns
     * null when items is null.
     */
    @Override
    public ArrayList<Album> getItemList() {
        if (items == null) return null;
        ArrayList<Album> al = new ArrayList<Album>();
        for (Album a : items) {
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
    public void setItemList(ArrayList<Album> items) {
        this.items = items;
    }

    @Override
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
