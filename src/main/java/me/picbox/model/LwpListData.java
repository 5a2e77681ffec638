/*
 * Pager page of Lwp items with URLs for the previous and next page. setItemList keeps the caller's
 * list as it is.
 */
package me.picbox.model;

import java.util.ArrayList;
import java.util.List;

public class LwpListData implements Pager<Lwp> {
    public String title;
    public List<Lwp> items;
    public String preUrl;
    public String nextUrl;

    /**
     * Builds a new ArrayList from items on every call, or returns null when items is null.
     * Changing the result does not change items.
     */
    @Override
    public ArrayList<Lwp> getItemList() {
        if (items == null) return null;
        ArrayList<Lwp> al = new ArrayList<Lwp>();
        for (Lwp a : items) {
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
    public void setItemList(ArrayList<Lwp> items) {
        this.items = items;
    }

    @Override
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
