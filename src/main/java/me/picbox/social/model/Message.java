/*
 * Base message model holding a user and text content.
 */
package me.picbox.social.model;

public class Message extends BaseObject {

    private static final long serialVersionUID = 1L;
    public User user;
    public String content;
}
