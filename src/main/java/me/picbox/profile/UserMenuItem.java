/*
 * One menu entry: a title string resource and an icon drawable resource, plus the adapter it
 * belongs to.
 */
package me.picbox.profile;

public class UserMenuItem {
  final UserMenuAdapter adapter;
  public int iconRes;
  public int titleRes;

  public UserMenuItem(UserMenuAdapter adapter, int titleRes, int iconRes) {
    this.adapter = adapter;
    this.titleRes = titleRes;
    this.iconRes = iconRes;
  }
}
