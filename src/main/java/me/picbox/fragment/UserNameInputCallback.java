/*
 * Input callback that trims the entered nickname, then writes it to the fragment's user model, its
 * name text view and the current Parse user, saving in the background.
 */
package me.picbox.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseUser;

/**
 * Saves the nickname typed into the name dialog; a blank entry changes nothing.
 */
class UserNameInputCallback implements MaterialDialog.InputCallback {
    final UserInfoUpdateFragment fragment;

    UserNameInputCallback(UserInfoUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        String name = input.toString().trim();
        // A blank name or no logged-in user leaves everything untouched, so the shown name and the
        // stored one stay in step.
        if (name.length() == 0 || ParseUser.getCurrentUser() == null) return;
        fragment.user.name = name;
        fragment.updateUserNameTextView.setText(name);
        ParseUser.getCurrentUser().put("name", name);
        // The save is not awaited; the screen shows the new name before the server has it.
        ParseUser.getCurrentUser().saveInBackground();
    }
}
