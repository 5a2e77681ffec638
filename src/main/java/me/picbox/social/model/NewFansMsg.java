/*
 * Message subclass for new fans, adding no fields to Message.
 */
package me.picbox.social.model;

public class NewFansMsg extends Message {

    private static final long serialVersionUID = 1L;
}
