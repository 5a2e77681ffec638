/*
 * Contract for a paged list: the items plus URLs for the previous and next page. Only the item
 * list and the next URL can be set.
 */
package me.picbox.model;

import java.io.Serializable;
import java.util.ArrayList;

public interface Pager<T> extends Serializable {
    ArrayList<T> getItemList();
    String getPreUrl();
    String getNextUrl();
    void setItemList(ArrayList<T> items);
    void setNextUrl(String nextUrl);
}
