/*
 * Message about a comment on a feed, carrying that feed.
 */
package me.picbox.social.model;

public class FeedCommentMsg extends Message {

    private static final long serialVersionUID = 1L;
    public Feed feed;
}
