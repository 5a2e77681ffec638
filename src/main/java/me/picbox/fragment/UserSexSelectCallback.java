/*
 * Single-choice callback that copies the chosen item index into the fragment's user model, the sex
 * text view and the current Parse user's "sex" field, then saves in the background.
 */
package me.picbox.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseUser;
import me.picbox.R;

/**
 * Saves the sex picked in the sex dialog; the item index is the stored value.
 */
class UserSexSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
    final UserInfoUpdateFragment fragment;

    UserSexSelectCallback(UserInfoUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Without a logged-in user nothing is stored, but true is still returned.
        if (ParseUser.getCurrentUser() == null) return true;
        fragment.user.sex = which;
        // Index 0 shows the male label; every other index shows the female label.
        fragment.updateUserSexTextView.setText(which == 0 ? R.string.user_sex_male : R.string.user_sex_female);
        ParseUser.getCurrentUser().put("sex", which);
        ParseUser.getCurrentUser().saveInBackground();
        // Returning true accepts the selection.
        return true;
    }
}
