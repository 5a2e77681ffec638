/*
 * Dialog click handler that tells the UserDownloadFragment adapter to delete its selected items,
 * whichever button id arrives.
 */
package me.picbox.fragment;

import android.content.DialogInterface;

class UserDownloadClearListener implements DialogInterface.OnClickListener {
    final UserDownloadFragment fragment;

    UserDownloadClearListener(UserDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.adapter.deleteSelected();
    }
}
