package me.picbox.custom;

import android.net.Uri;

import me.picbox.R;
import me.picbox.utils.IntentUtils;

class ShowSavedTask implements Runnable {
    final SaveImageTask parent;
    final String path;

    ShowSavedTask(SaveImageTask parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void run() {
        // Builds a file URI from the path written by SaveImageTask and shares it.
        IntentUtils.shareImage(parent.activity, parent.activity.getString(R.string.personal_share_wallpaper), Uri.parse("file://" + this.path));
    }
}
