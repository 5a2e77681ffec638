/*
 * Wallpaper model with a title, image strings, boxed favorite, download and share counts that can
 * be null, and an isFavorite flag.
 */
package me.picbox.social.model;

public class Wallpaper extends BaseObject {

   private static final long serialVersionUID = 1L;
   public User user;
   public String title;
   public User[] usings;
   public String downloadImg;
   public String smallImg;
   public String image;
   public Integer favorite;
   public Integer download;
   public Integer share;
   public boolean isFavorite;
}
