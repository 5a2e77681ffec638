package me.picbox.social.model;

import android.graphics.drawable.Drawable;

/**
 * One share target resolved from the package manager: its icon and label for the share sheet,
 * and the package and activity the share intent is sent to.
 */
public class ShareItemInfo {
    private Drawable icon;
    private String label;
    private String packageName;
    private String targetActivity;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }
}
