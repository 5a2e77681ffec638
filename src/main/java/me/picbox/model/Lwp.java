/*
 * Lwp model with a title, the owning User, a description, a preview image, a url, and nullable
 * Integer counts for download, favorite and star.
 */
package me.picbox.model;

import me.picbox.social.model.BaseObject;
import me.picbox.social.model.User;

public class Lwp extends BaseObject {
    public String title;
    public User user;
    public String descript;
    public String previewImg;
    public String url;
    public Integer download;
    public Integer favorite;
    public Integer star;
}
