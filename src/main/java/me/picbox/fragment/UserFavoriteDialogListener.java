/*
 * Dialog click handler that tells the UserFavoriteFragment adapter to delete its selected items,
 * whichever button id arrives.
 */
package me.picbox.fragment;

import android.content.DialogInterface;

class UserFavoriteDialogListener implements DialogInterface.OnClickListener {
    final UserFavoriteFragment fragment;

    UserFavoriteDialogListener(UserFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.adapter.deleteSelected();
    }
}
