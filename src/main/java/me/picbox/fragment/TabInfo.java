/*
 * Plain serializable holder for one tab, filled through setters; every field stays null or false
 * until it is set.
 */
package me.picbox.fragment;

import java.io.Serializable;

/**
 * One tab of an ATabLayoutFragment: its title, its key and the data its page is created from.
 */
public class TabInfo implements Serializable {
    /**
     * Payload the tab's page is built from; WpFragment stores a URL string here, or "0" for the
     * category tab.
     */
    private Serializable data;
    private String title;
    /**
     * Key that WpFragment.createFragment matches against its TAB_ constants to choose the page
     * type.
     */
    private String key;
    private boolean selected;
    /**
     * Optional badge text; when it is not null, TabPagerAdapter appends it to the title after a
     * space.
     */
    private String badge;

    public Serializable getData() {
        return data;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
