/*
 * System message that can open itself by firing an Intent built from its action and uri fields.
 */
package me.picbox.social.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemMsg extends Message {

    private static final long serialVersionUID = 1L;
    /**Intent的action*/
    public String action;
    public String title;
    /**链接达到的URI*/
    public String uri;
    public String image;
    public Feed feed;

    public void openMsg(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setData(Uri.parse(uri));
            // NEW_TASK is required when the context is not an Activity; any failure, such as no
            // activity matching the Intent, is swallowed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
