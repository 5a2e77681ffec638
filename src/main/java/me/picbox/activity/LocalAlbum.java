/*
 * Serializable album of local pictures holding a display name, an optional cover path and the list
 * of member file paths. ImageLoadTask fills it in and PickerAdapter reads it.
 */
package me.picbox.activity;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalAlbum implements Serializable {
    private static final long serialVersionUID = 1746378490588970508L;
    private String name;
    private String coverPath;
    /**
     * Stored and returned by reference, so adding to getPaths() changes the album itself.
     */
    private ArrayList<String> paths;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public ArrayList<String> getPaths() {
        return this.paths;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return this.coverPath;
    }
}
