/*
 * Pager page of Daily entries with URLs for the previous and next page. setItemList stores the
 * given list itself, while getItemList hands back a copy.
 */
package me.picbox.model;

import java.util.ArrayList;
import java.util.List;

public class DailyListData implements Pager<Daily> {
    public String title;
    public List<Daily> items;
    public String preUrl;
    public String nextUrl;

    /**
     * Returns null when items is null, so callers must check before iterating.
     */
    @Override
    public ArrayList<Daily> getItemList() {
        if (items == null) return null;
        ArrayList<Daily> al = new ArrayList<Daily>();
        for (Daily a : items) {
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
    public void setItemList(ArrayList<Daily> items) {
        this.items = items;
    }

    @Override
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
