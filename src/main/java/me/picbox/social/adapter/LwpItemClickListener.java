/*
 * Opens a live wallpaper's link. The clicked view's tag holds the Lwp, and its url is viewed with
 * an ACTION_VIEW intent in a new task.
 */
package me.picbox.social.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import me.picbox.model.Lwp;

class LwpItemClickListener implements View.OnClickListener {
    final LwpListAdapter adapter;

    LwpItemClickListener(LwpListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Lwp live = (Lwp) v.getTag();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(live.url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can handle the URL, the exception is swallowed and the tap does nothing.
        try {
            adapter.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // do nothing
        }
    }
}
