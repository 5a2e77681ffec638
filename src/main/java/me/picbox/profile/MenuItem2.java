package me.picbox.profile;

/**
 * One menu row. Note that the constructor takes the title resource before the icon resource.
 */
public class MenuItem2 {
  final UserMenuAdapter adapter;
  public int iconRes;
  public int titleRes;

  public MenuItem2(UserMenuAdapter adapter, int titleRes, int iconRes) {
    this.adapter = adapter;
    this.titleRes = titleRes;
    this.iconRes = iconRes;
  }
}
