/*
 * Callback contract that receives the index of a newly chosen theme.
 */
package me.picbox.model;

public interface  ThemeDrawerItemOnThemeChangeListener {
    public void onThemeChange(int index);
}
