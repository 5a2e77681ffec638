/*
 * Stand-in for the Facebook Android SDK's com.facebook.share.widget.ShareDialog. There is no
 * Facebook here: a link share is accepted at once and written to the log.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.equals(contentType);
    }

    public void show(ShareLinkContent content) {
        Log.i("ShareDialog", "shared " + content.getContentUrl() + " \"" + content.getContentTitle()
                + "\" image " + content.getImageUrl() + " from " + activity.getClass().getSimpleName());
    }
}
