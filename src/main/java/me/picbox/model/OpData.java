/*
 * Serializable entry with an image, an action and a uri. The TYPE_ constants give 0 for album, 1
 * for Lwp and 2 for ad as codes for type.
 */
package me.picbox.model;

import java.io.Serializable;

public class OpData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int type;
    public static final int TYPE_ALBUM=0;
    public static final int TYPE_LWP=1;
    public static final int TYPE_AD=2;

    public String img;
    public String action;
    public String uri;
}
