/*
 * Comment model on BaseObject whose type field tells a comment (ITEM, 0) from a section entry
 * (SECTION, 1), alongside section and list positions.
 */
package me.picbox.social.model;

public class Comment extends BaseObject {

    private static final long serialVersionUID = 1L;
    public static final int ITEM = 0;
    public static final int SECTION = 1;
    public User user;
    /**类型：0 评论 1表示section*/
    public int type;
    public int sectionPosition;
    public int listPosition;
    public String content;
    public boolean isPraise;
    public int raises;

    public void Item(int type) {
        this.type = type;
    }
}
