/*
 * Wallpaper with an extra string id and an isSeleted flag that starts as false.
 */
package me.picbox.model;

import me.picbox.social.model.Wallpaper;

public class ImageItemData extends Wallpaper {
    private static final long serialVersionUID = 1L;
    public String id;
    public boolean isSeleted = false;
}
