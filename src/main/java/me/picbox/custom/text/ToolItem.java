package me.picbox.custom.text;

import android.view.View;

/**
 * Plain holder for one tool entry: its icon, label, id and click action.
 */
public class ToolItem {
    public int iconResId;
    public String label;
    public int itemId;
    public View.OnClickListener clickListener;
}
