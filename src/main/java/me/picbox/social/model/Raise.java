/*
 * Raise model extending BaseObject with only an associated user.
 */
package me.picbox.social.model;

public class Raise extends BaseObject {

    private static final long serialVersionUID = 1L;
    public User user;
}
