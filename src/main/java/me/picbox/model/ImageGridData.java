/*
 * Generic page of image items with a title, an error message and URLs for the previous and next
 * page.
 */
package me.picbox.model;

import java.util.List;

public class ImageGridData<T extends ImageItemData> {
    public String title;
    public List<T> items;
    public String errorMsg;
    public String preUrl;
    public String nextUrl;
}
