/*
 * Serializable category node; subItems holds nested CateData, which forms a tree. count is an
 * Integer, so unlike the boolean flags it can be null.
 */
package me.picbox.model;

import java.io.Serializable;
import java.util.List;

public class CateData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String icon;
    public String name;
    public String url;
    public boolean isDefault;
    public boolean isDaily;
    public Integer count;
    public boolean isColor;
    public boolean orgDaily;
    public boolean isNew;

    public List<CateData> subItems;
}
