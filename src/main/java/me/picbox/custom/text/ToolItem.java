package me.picbox.custom.text;

import android.view.View;

/**
 * Plain holder for one tool entry: its icon (a drawable id), label and click action.
 */
public class ToolItem {
    public int iconResId;
    public String label;
    public int icon;
    public View.OnClickListener clickListener;
}
